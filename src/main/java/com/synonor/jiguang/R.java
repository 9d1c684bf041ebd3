package com.synonor.jiguang;

public final class R {
  private R() {}
}
