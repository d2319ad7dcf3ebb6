package icons;

/**
 * Drawable resource ids of the rank and tier badges, pinned in res/values/public_views.xml.
 */
public abstract class Drawables {
  public static int rank1 = 2131233816;

  public static int rank2 = 2131233817;

  public static int rank3 = 2131233818;

  public static int rank4 = 2131233819;

  public static int rank5 = 2131233820;

  public static int rankDefault = 2131233821;

  public static int tier5 = 2131233822;

  public static int tier10 = 2131233823;

  public static int tier15 = 2131233824;

  public static int tier20 = 2131233825;

  public static int tier25 = 2131233826;

  public static int tierTop = 2131233827;
}
