/*
 * Holds a fixed table of 30 symbol versions, each with outer width and height, an inner width and
 * height, and an error-correction block layout, and maps a recognised width and height to the
 * matching entry. Each version's total codeword count is computed once in the constructor from its
 * block layout, so callers read it as a stored value. The nested types describe that layout: one
 * error-correction count shared by every block, and one or two groups of blocks that differ only
 * in how many data codewords each holds.
 */
package qrcode;

import nf.QrFormatException;

public final class QrVersion {

  /**
   * Block layout for one version: every block in every group carries the same number of
   * error-correction codewords, and there are one or two groups.
   */
  static final class EcBlocks {
    private final int ecCodewordsPerBlock;
    private final BlockGroup[] groups;

    private EcBlocks(int ecCodewordsPerBlock, BlockGroup group) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.groups = new BlockGroup[] {group};
    }

    private EcBlocks(int ecCodewordsPerBlock, BlockGroup group1, BlockGroup group2) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.groups = new BlockGroup[] {group1, group2};
    }

    /**
     * Returns the internal array itself, so callers see and could change the version's layout.
     */
    BlockGroup[] getGroups() {
      return groups;
    }

    int getEcCodewordsPerBlock() {
      return ecCodewordsPerBlock;
    }
  }

  /**
   * A run of count blocks, each holding dataCodewords data codewords before its error-correction
   * codewords.
   */
  static final class BlockGroup {
    private final int count;
    private final int dataCodewords;

    private BlockGroup(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }

    int getCount() {
      return count;
    }

    int getDataCodewords() {
      return dataCodewords;
    }
  }

  /**
   * Built once at class initialisation; forDimensions scans it in order.
   */
  private static final QrVersion[] VERSIONS = buildVersions();

  private final int version;
  private final int width;
  private final int height;
  /**
   * The inner sizes are stored as given rather than computed from width and height; version 10,
   * for example, is 32 wide but has an inner width of 14.
   */
  private final int innerWidth;
  private final int innerHeight;
  private final EcBlocks ecBlocks;
  private final int totalCodewords;

  private QrVersion(int version, int width, int height, int innerWidth, int innerHeight,
      EcBlocks ecBlocks) {
    this.version = version;
    this.width = width;
    this.height = height;
    this.innerWidth = innerWidth;
    this.innerHeight = innerHeight;
    this.ecBlocks = ecBlocks;

    // Calculate the total number of codewords
    int ecCodewords = ecBlocks.getEcCodewordsPerBlock();
    int total = 0;
    BlockGroup[] groups = ecBlocks.getGroups();
    // Each block adds its data codewords plus the shared error-correction count. Version 24: 8 ×
    // (156 + 62) = 1744, plus 2 × (155 + 62) = 434, for 2178 in total; version 1 gives 1 × (3 + 5)
    // = 8.
    for (BlockGroup group : groups) {
      total += group.getCount() * (group.getDataCodewords() + ecCodewords);
    }
    this.totalCodewords = total;
  }

  private static QrVersion[] buildVersions() {

    // In entries 1 to 24 width equals height; in entries 25 to 30 width is smaller than height.
    // Each version number equals its array position plus one.
    return new QrVersion[] {

    // square versions
    new QrVersion( 1,  10,  10,  8,  8, new EcBlocks(5, new BlockGroup(1, 3))),
    new QrVersion( 2,  12,  12, 10, 10, new EcBlocks(7, new BlockGroup(1, 5))),
    new QrVersion( 3,  14,  14, 12, 12, new EcBlocks(10, new BlockGroup(1, 8))),
    new QrVersion( 4,  16,  16, 14, 14, new EcBlocks(12, new BlockGroup(1, 12))),
    new QrVersion( 5,  18,  18, 16, 16, new EcBlocks(14, new BlockGroup(1, 18))),
    new QrVersion( 6,  20,  20, 18, 18, new EcBlocks(18, new BlockGroup(1, 22))),
    new QrVersion( 7,  22,  22, 20, 20, new EcBlocks(20, new BlockGroup(1, 30))),
    new QrVersion( 8,  24,  24, 22, 22, new EcBlocks(24, new BlockGroup(1, 36))),
    new QrVersion( 9,  26,  26, 24, 24, new EcBlocks(28, new BlockGroup(1, 44))),
    new QrVersion(10,  32,  32, 14, 14, new EcBlocks(36, new BlockGroup(1, 62))),
    new QrVersion(11,  36,  36, 16, 16, new EcBlocks(42, new BlockGroup(1, 86))),
    new QrVersion(12,  40,  40, 18, 18, new EcBlocks(48, new BlockGroup(1, 114))),
    new QrVersion(13,  44,  44, 20, 20, new EcBlocks(56, new BlockGroup(1, 144))),
    new QrVersion(14,  48,  48, 22, 22, new EcBlocks(68, new BlockGroup(1, 174))),
    new QrVersion(15,  52,  52, 24, 24, new EcBlocks(42, new BlockGroup(2, 102))),
    new QrVersion(16,  64,  64, 14, 14, new EcBlocks(56, new BlockGroup(2, 140))),
    new QrVersion(17,  72,  72, 16, 16, new EcBlocks(36, new BlockGroup(4, 92))),
    new QrVersion(18,  80,  80, 18, 18, new EcBlocks(48, new BlockGroup(4, 114))),
    new QrVersion(19,  88,  88, 20, 20, new EcBlocks(56, new BlockGroup(4, 144))),
    new QrVersion(20,  96,  96, 22, 22, new EcBlocks(68, new BlockGroup(4, 174))),
    new QrVersion(21, 104, 104, 24, 24, new EcBlocks(56, new BlockGroup(6, 136))),
    new QrVersion(22, 120, 120, 18, 18, new EcBlocks(68, new BlockGroup(6, 175))),
    new QrVersion(23, 132, 132, 20, 20, new EcBlocks(62, new BlockGroup(8, 163))),
    new QrVersion(24, 144, 144, 22, 22, new EcBlocks(62, new BlockGroup(8, 156), new BlockGroup(2, 155))),

    // rectangular versions
    new QrVersion(25,  8, 18, 6, 16, new EcBlocks(7, new BlockGroup(1, 5))),
    new QrVersion(26,  8, 32, 6, 14, new EcBlocks(11, new BlockGroup(1, 10))),
    new QrVersion(27, 12, 26, 10, 24, new EcBlocks(14, new BlockGroup(1, 16))),
    new QrVersion(28, 12, 36, 10, 16, new EcBlocks(18, new BlockGroup(1, 22))),
    new QrVersion(29, 16, 36, 14, 16, new EcBlocks(24, new BlockGroup(1, 32))),
    new QrVersion(30, 16, 48, 14, 22, new EcBlocks(28, new BlockGroup(1, 49))) };

  }

  /**
   * Gets the proper version for the recognized dimensions.
   *
   * @return the proper {@link QrVersion}
   *
   * @throws QrFormatException if the dimensions do not correspond to a valid version
   */
  public static QrVersion forDimensions(int width, int height) throws QrFormatException {
    // Every table entry has an even width and height, so an odd value is rejected before the scan;
    // the result is the same as the scan finding nothing.
    if ((width & 0x01) != 0 || (height & 0x01) != 0) {
      throw QrFormatException.getInstance();
    }
    // No two entries share a width and height pair, so at most one entry can match.
    for (QrVersion version : VERSIONS) {
      if (version.width == width && version.height == height) {
        return version;
      }
    }
    throw QrFormatException.getInstance();
  }

  public int getInnerHeight() {
    return innerHeight;
  }

  public int getInnerWidth() {
    return innerWidth;
  }

  /**
   * Package-private accessor; the returned object is the one shared by every caller of this
   * version.
   */
  EcBlocks getEcBlocks() {
    return ecBlocks;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  public int getVersion() {
    return version;
  }

  @Override
  public String toString() {
    // Only the version number is printed, not the dimensions.
    return String.valueOf(version);
  }
}
