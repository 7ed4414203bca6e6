package com.belretra.facesdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099700;

    public static int purple_200 = 2131100773;

    public static int purple_500 = 2131100774;

    public static int purple_700 = 2131100775;

    public static int teal_200 = 2131100894;

    public static int teal_700 = 2131100895;

    public static int white = 2131101042;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131231579;

    public static int ic_launcher_foreground = 2131231580;
  }

  public static final class id {
    private id() {}

    public static int cl_title = 2131362159;

    public static int webview = 2131364908;
  }

  public static final class layout {
    private layout() {}

    public static int h5_activity = 2131558740;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755028;

    public static int ic_launcher_round = 2131755029;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951782;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2132148226;
  }
}
