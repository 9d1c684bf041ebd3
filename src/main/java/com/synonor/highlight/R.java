package com.synonor.highlight;

public final class R {
  private R() {}

  public static final class id {
    public static final int high_light_view = 2131427891;

    private id() {}
  }

  public static final class string {
    public static final int app_name = 2131951706;

    private string() {}
  }
}
