/*
 * Declares public static int fields in two groups: eighteen numbered ones with values rising from
 * 0x7f0a0076 to 0x7f0a05f2, and seven named ones from 0x7f0a1200 to 0x7f0a1206. None is final, so
 * any code can overwrite them.
 */
package app.ui.fragment;

public abstract class IdRes {
    public static int idValue1 = 0x7f0a0076;
    /**
     * Numbered fields appear in string order, so idValue10 to idValue18 sit between idValue1 and
     * idValue2 while their values stay ordered by suffix.
     */
    public static int idValue10 = 0x7f0a040d;
    public static int idValue11 = 0x7f0a0416;
    public static int idValue12 = 0x7f0a04bc;
    public static int idValue13 = 0x7f0a04bd;
    public static int idValue14 = 0x7f0a04eb;
    public static int idValue15 = 0x7f0a04ec;
    public static int idValue16 = 0x7f0a04ee;
    public static int idValue17 = 0x7f0a05c9;
    public static int idValue18 = 0x7f0a05f2;
    public static int idValue2 = 0x7f0a01d3;
    public static int idValue3 = 0x7f0a01d4;
    public static int idValue4 = 0x7f0a01d5;
    public static int idValue5 = 0x7f0a0263;
    public static int idValue6 = 0x7f0a02d3;
    public static int idValue7 = 0x7f0a02d4;
    public static int idValue8 = 0x7f0a0303;
    public static int idValue9 = 0x7f0a039b;
    /**
     * The named fields take consecutive values in declaration order, with toolbar first and
     * currentUserRow last.
     */
    public static int toolbar = 0x7f0a1200;
    public static int typeTabs = 0x7f0a1201;
    public static int pagerTabs = 0x7f0a1202;
    public static int viewPager = 0x7f0a1203;
    public static int leaderboardView = 0x7f0a1204;
    public static int loading = 0x7f0a1205;
    public static int currentUserRow = 0x7f0a1206;
}
