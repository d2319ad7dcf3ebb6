/*
 * Non-final public static int values, each read at run time rather than inlined into callers.
 */
package app.flow;

public abstract class DrawableIds {

    public static int drawableLowerA = 2131230961;

    public static int drawableLowerB = 2131230962;

    public static int drawableLowerC = 2131231380;

    public static int drawableLowerD = 2131231382;

    public static int drawableLowerE = 2131231402;

    public static int drawableLowerF = 2131231591;

    public static int drawableLowerG = 2131231594;

    /**
     * These four take consecutive values, unlike the letter-named fields above, whose values have
     * gaps.
     */
    public static int ic_collapse = 2131238528;

    public static int ic_expand = 2131238529;

    public static int ic_linked = 2131238530;

    public static int ic_not_linked = 2131238531;

}
