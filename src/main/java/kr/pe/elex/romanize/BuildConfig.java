package kr.pe.elex.romanize;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
