package com.synonor.image;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int image_load_err = 2131231477;

    public static final int image_loading = 2131231478;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name = 2131951706;

    private string() {}
  }
}
