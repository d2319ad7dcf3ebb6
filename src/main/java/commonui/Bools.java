package commonui;

/**
 * Boolean resources of the shared predictor widgets, pinned in res/values/public_views.xml.
 */
public abstract class Bools {
  public static int show_toolbar_back = 2131037184;
}
