package app.core;

// 提供数量信息的接口
public interface CountProvider {
    int count(); // 获取数量
}
