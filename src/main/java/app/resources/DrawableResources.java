/*
 * Groups public static int fields that other code reads by class name; none is final, so each can
 * be reassigned at runtime. Most are set from integer literals, and one is copied from an
 * R.drawable constant in another package.
 */
package app.resources;

public abstract class DrawableResources {
    //Upper
    public static int drawableUpperA = 2131231508;
    /**
     * Upper values rise in declaration order with gaps: A is 2131231508, B is one more, C skips to
     * 2131231511 and D to 2131231515.
     */
    public static int drawableUpperB = 2131231509;
    public static int drawableUpperC = 2131231511;
    public static int drawableUpperD = 2131231515;

    //Lower
    public static int drawableLowerA = 2131230884;
    /**
     * Lower values also rise in declaration order, from A at 2131230884 to Z at 2131231422, and
     * every one of them is below drawableUpperA at 2131231508.
     */
    public static int drawableLowerB = 2131230886;
    public static int drawableLowerC = 2131230889;
    public static int drawableLowerD = 2131231004;
    public static int drawableLowerE = 2131231011;
    public static int drawableLowerF = 2131231012;
    public static int drawableLowerG = 2131231013;
    public static int drawableLowerH = 2131231014;
    public static int drawableLowerI = 2131231015;
    public static int drawableLowerJ = 2131231016;
    public static int drawableLowerK = 2131231017;
    public static int drawableLowerL = 2131231018;
    public static int drawableLowerM = 2131231019;
    public static int drawableLowerN = 2131231020;
    public static int drawableLowerO = 2131231021;
    public static int drawableLowerP = 2131231022;
    public static int drawableLowerQ = 2131231023;
    public static int drawableLowerR = 2131231126;
    public static int drawableLowerS = 2131231141;
    public static int drawableLowerT = 2131231204;
    public static int drawableLowerU = 2131231205;
    public static int drawableLowerV = 2131231358;
    public static int drawableLowerW = 2131231359;
    public static int drawableLowerX = 2131231361;
    public static int drawableLowerY = 2131231421;
    public static int drawableLowerZ = 2131231422;
    public static int teamLogoPlaceholder = 2131233856;
    /**
     * The remaining literals are hexadecimal; a value such as 0x7f081b00 is an ordinary int
     * written in base 16.
     */
    public static int bellaVelPlaceholder = 0x7f081040;
    public static int teamItemBackground = 0x7f081080;
    public static int teamItemBackgroundSelected = 0x7f081081;
    public static int ic_try = 0x7f081b00;
    public static int ic_conversion = 0x7f081b01;
    public static int ic_drop_goal = 0x7f081b02;
    public static int ic_penalty_goal = 0x7f081b03;
    public static int ic_penalty_try = 0x7f081b04;
    public static int ic_yellow_card = 0x7f081b05;
    public static int ic_red_card = 0x7f081b06;
    public static int ic_kick_off = 0x7f081b07;
    public static int ic_half_time = 0x7f081b08;
    public static int ic_full_time = 0x7f081b09;
    public static int ic_sub_off = 0x7f081b0a;
    public static int ic_sub_on = 0x7f081b0b;
    /**
     * Unlike its neighbours, this field is set from an R.drawable constant in another package when
     * the class is initialised. It therefore follows that constant's value rather than a literal
     * written here.
     */
    public static int ic_player_placeholder = com.cysanix.rugby.premiership.R.drawable.ic_player_placeholder;
    public static int sponsor_placeholder = 0x7f081a40;
    public static int carouselPlaceholder = 0x7f081a41;
    public static int toolbarIcon = 0x7f081c80;
    public static int notificationsOn = 0x7f081d40;
    public static int notificationsOff = 0x7f081d41;
    public static int buy_tickets_image = 0x7f081d42;
    public static int placeholderImage = 0x7f081dc0;
}
