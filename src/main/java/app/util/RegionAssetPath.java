/*
 * Holds the asset path of the region data file, available both as a constant and through a shared
 * instance.
 */
package app.util;

/**
 * 常量数据类。
 */
public final class RegionAssetPath {

    public static final RegionAssetPath instance = new RegionAssetPath();

    public static final String regionFilePath = "region/region.txt";

    public final String getRegionFilePath(){
        return regionFilePath;
    }
}
