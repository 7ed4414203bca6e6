package com.mpaas.mas.adapter.api;

/**
 * Plain holder for the auto-tracking switches that MasLogger.enableAutoLog reads. Every flag
 * defaults to false, so a fresh instance turns off page, click and foreground/background tracking,
 * and label collection.
 */
public final class AutoLogConfig {

  public boolean trackPage; // 是否自动监测页面
  public boolean trackClick; // 是否自动监测点击事件
  public boolean trackFgBg; // 是否自动监测前后台切换事件
  public boolean collectActivityLabel; // 自动收集页面名称（比如[登录])

  /** 是否通过 label 采集页面名称 */
  public boolean isCollectActivityLabel() {
    return collectActivityLabel;
  }

  /** 获取 监测点击事件配置 */
  public boolean isTrackClick() {
    return trackClick;
  }

  /** 获取 监测前后台切换事件配置 */
  public boolean isTrackFgBg() {
    return trackFgBg;
  }

  /** 获取 Track页面事件配置 */
  public boolean isTrackPage() {
    return trackPage;
  }

  /** 设置 是否通过 label 采集页面名称 */
  public void setCollectActivityLabel(boolean trackLabel) {
    this.collectActivityLabel = trackLabel;
  }

  /** 设置 监测点击事件 */
  public void setTrackClick(boolean trackClick) {
    this.trackClick = trackClick;
  }

  /** 设置 监测前后台事件 */
  public void setTrackFgBg(boolean trackFgBg) {
    this.trackFgBg = trackFgBg;
  }

  /** 设置 Track页面事件 */
  public void setTrackPage(boolean trackPage) {
    this.trackPage = trackPage;
  }
}
