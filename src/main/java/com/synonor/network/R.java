package com.synonor.network;

public final class R {
  private R() {}

  public static final class color {
    public static final int blue = 2131099683;

    public static final int colorAccent = 2131099699;

    public static final int colorPrimary = 2131099700;

    public static final int colorPrimaryDark = 2131099701;

    public static final int purple_500 = 2131100244;

    public static final int white = 2131100298;

    private color() {}
  }

  public static final class id {
    public static final int btn_debug = 2131427583;

    public static final int btn_dev = 2131427584;

    public static final int btn_huoshan = 2131427585;

    public static final int btn_release = 2131427588;

    public static final int btn_stage = 2131427589;

    private id() {}
  }

  public static final class layout {
    public static final int custom_dialog = 2131624002;

    private layout() {}
  }

  public static final class style {
    public static final int CustomDialog = 2132017387;

    private style() {}
  }
}
