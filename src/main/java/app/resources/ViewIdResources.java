/*
 * Collects public, non-final static int fields that other code reads by class name. Most come in
 * lettered groups of up to 26, Upper or Lower with an optional digit suffix, and named fields
 * follow at the end. Within every group the values rise in declaration order. The Lower and Upper
 * groups interleave so that their ranges never overlap, and no two fields hold the same value.
 */
package app.resources;

public abstract class ViewIdResources {
    //Upper
    public static int viewIdUpperA = 2131362036;
    /**
     * A through L run one apart, from 2131362036 to 2131362047, and A sits directly after
     * viewIdLowerZ at 2131362035. From M on the steps widen: M is 2131362072 and N is 2131362082.
     * Z ends the group at 2131362363, one below viewIdLowerA0.
     */
    public static int viewIdUpperB = 2131362037;
    public static int viewIdUpperC = 2131362038;
    public static int viewIdUpperD = 2131362039;
    public static int viewIdUpperE = 2131362040;
    public static int viewIdUpperF = 2131362041;
    public static int viewIdUpperG = 2131362042;
    public static int viewIdUpperH = 2131362043;
    public static int viewIdUpperI = 2131362044;
    public static int viewIdUpperJ = 2131362045;
    public static int viewIdUpperK = 2131362046;
    public static int viewIdUpperL = 2131362047;
    public static int viewIdUpperM = 2131362072;
    public static int viewIdUpperN = 2131362082;
    public static int viewIdUpperO = 2131362085;
    public static int viewIdUpperP = 2131362086;
    public static int viewIdUpperQ = 2131362111;
    public static int viewIdUpperR = 2131362147;
    public static int viewIdUpperS = 2131362148;
    public static int viewIdUpperT = 2131362149;
    public static int viewIdUpperU = 2131362150;
    public static int viewIdUpperV = 2131362151;
    public static int viewIdUpperW = 2131362152;
    public static int viewIdUpperX = 2131362182;
    public static int viewIdUpperY = 2131362362;
    public static int viewIdUpperZ = 2131362363;

    /**
     * This group picks up at 2131362427, one past viewIdLowerZ0 at 2131362426, and ends with Z0 at
     * 2131362504, one below viewIdLowerA1. To insert a field here and keep the ascending order, it
     * needs an unused value between two neighbours. Only gapped pairs have one, such as B0 at
     * 2131362428 and C0 at 2131362430.
     */
    public static int viewIdUpperA0 = 2131362427;
    public static int viewIdUpperB0 = 2131362428;
    public static int viewIdUpperC0 = 2131362430;
    public static int viewIdUpperD0 = 2131362431;
    public static int viewIdUpperE0 = 2131362433;
    public static int viewIdUpperF0 = 2131362434;
    public static int viewIdUpperG0 = 2131362435;
    public static int viewIdUpperH0 = 2131362436;
    public static int viewIdUpperI0 = 2131362437;
    public static int viewIdUpperJ0 = 2131362438;
    public static int viewIdUpperK0 = 2131362439;
    public static int viewIdUpperL0 = 2131362440;
    public static int viewIdUpperM0 = 2131362441;
    public static int viewIdUpperN0 = 2131362442;
    public static int viewIdUpperO0 = 2131362448;
    public static int viewIdUpperP0 = 2131362450;
    public static int viewIdUpperQ0 = 2131362452;
    public static int viewIdUpperR0 = 2131362456;
    public static int viewIdUpperS0 = 2131362497;
    public static int viewIdUpperT0 = 2131362498;
    public static int viewIdUpperU0 = 2131362499;
    public static int viewIdUpperV0 = 2131362500;
    public static int viewIdUpperW0 = 2131362501;
    public static int viewIdUpperX0 = 2131362502;
    public static int viewIdUpperY0 = 2131362503;
    public static int viewIdUpperZ0 = 2131362504;

    /**
     * A1 through R1 are eighteen consecutive values, 2131362603 to 2131362620, and then S1 jumps
     * to 2131362711. A1 follows viewIdLowerZ1 at 2131362602, and Z1 at 2131362723 is one below
     * viewIdLowerA2.
     */
    public static int viewIdUpperA1 = 2131362603;
    public static int viewIdUpperB1 = 2131362604;
    public static int viewIdUpperC1 = 2131362605;
    public static int viewIdUpperD1 = 2131362606;
    public static int viewIdUpperE1 = 2131362607;
    public static int viewIdUpperF1 = 2131362608;
    public static int viewIdUpperG1 = 2131362609;
    public static int viewIdUpperH1 = 2131362610;
    public static int viewIdUpperI1 = 2131362611;
    public static int viewIdUpperJ1 = 2131362612;
    public static int viewIdUpperK1 = 2131362613;
    public static int viewIdUpperL1 = 2131362614;
    public static int viewIdUpperM1 = 2131362615;
    public static int viewIdUpperN1 = 2131362616;
    public static int viewIdUpperO1 = 2131362617;
    public static int viewIdUpperP1 = 2131362618;
    public static int viewIdUpperQ1 = 2131362619;
    public static int viewIdUpperR1 = 2131362620;
    public static int viewIdUpperS1 = 2131362711;
    public static int viewIdUpperT1 = 2131362712;
    public static int viewIdUpperU1 = 2131362713;
    public static int viewIdUpperV1 = 2131362714;
    public static int viewIdUpperW1 = 2131362720;
    public static int viewIdUpperX1 = 2131362721;
    public static int viewIdUpperY1 = 2131362722;
    public static int viewIdUpperZ1 = 2131362723;

    /**
     * A2 starts at 2131362783, one past viewIdLowerZ2. K2 through Y2 are fifteen consecutive
     * values from 2131362812 to 2131362826. Z2 then jumps to 2131362873, leaving 16 unused numbers
     * before viewIdLowerA3 at 2131362890.
     */
    public static int viewIdUpperA2 = 2131362783;
    public static int viewIdUpperB2 = 2131362784;
    public static int viewIdUpperC2 = 2131362785;
    public static int viewIdUpperD2 = 2131362787;
    public static int viewIdUpperE2 = 2131362788;
    public static int viewIdUpperF2 = 2131362789;
    public static int viewIdUpperG2 = 2131362790;
    public static int viewIdUpperH2 = 2131362795;
    public static int viewIdUpperI2 = 2131362802;
    public static int viewIdUpperJ2 = 2131362803;
    public static int viewIdUpperK2 = 2131362812;
    public static int viewIdUpperL2 = 2131362813;
    public static int viewIdUpperM2 = 2131362814;
    public static int viewIdUpperN2 = 2131362815;
    public static int viewIdUpperO2 = 2131362816;
    public static int viewIdUpperP2 = 2131362817;
    public static int viewIdUpperQ2 = 2131362818;
    public static int viewIdUpperR2 = 2131362819;
    public static int viewIdUpperS2 = 2131362820;
    public static int viewIdUpperT2 = 2131362821;
    public static int viewIdUpperU2 = 2131362822;
    public static int viewIdUpperV2 = 2131362823;
    public static int viewIdUpperW2 = 2131362824;
    public static int viewIdUpperX2 = 2131362825;
    public static int viewIdUpperY2 = 2131362826;
    public static int viewIdUpperZ2 = 2131362873;

    /**
     * A3 at 2131362948 follows viewIdLowerZ3 at 2131362947, and D3 is 2131363002. E3 through Z3
     * then run one apart, from 2131363013 to 2131363034, and viewIdLowerA4 takes the next number,
     * 2131363035.
     */
    public static int viewIdUpperA3 = 2131362948;
    public static int viewIdUpperB3 = 2131362993;
    public static int viewIdUpperC3 = 2131362994;
    public static int viewIdUpperD3 = 2131363002;
    public static int viewIdUpperE3 = 2131363013;
    public static int viewIdUpperF3 = 2131363014;
    public static int viewIdUpperG3 = 2131363015;
    public static int viewIdUpperH3 = 2131363016;
    public static int viewIdUpperI3 = 2131363017;
    public static int viewIdUpperJ3 = 2131363018;
    public static int viewIdUpperK3 = 2131363019;
    public static int viewIdUpperL3 = 2131363020;
    public static int viewIdUpperM3 = 2131363021;
    public static int viewIdUpperN3 = 2131363022;
    public static int viewIdUpperO3 = 2131363023;
    public static int viewIdUpperP3 = 2131363024;
    public static int viewIdUpperQ3 = 2131363025;
    public static int viewIdUpperR3 = 2131363026;
    public static int viewIdUpperS3 = 2131363027;
    public static int viewIdUpperT3 = 2131363028;
    public static int viewIdUpperU3 = 2131363029;
    public static int viewIdUpperV3 = 2131363030;
    public static int viewIdUpperW3 = 2131363031;
    public static int viewIdUpperX3 = 2131363032;
    public static int viewIdUpperY3 = 2131363033;
    public static int viewIdUpperZ3 = 2131363034;

    /**
     * This group stops at L4, so it has 12 fields rather than 26. C4 through J4 are consecutive,
     * from 2131363273 to 2131363280. A4 at 2131363186 starts 61 above viewIdLowerZ4 at 2131363125.
     */
    public static int viewIdUpperA4 = 2131363186;
    public static int viewIdUpperB4 = 2131363265;
    public static int viewIdUpperC4 = 2131363273;
    public static int viewIdUpperD4 = 2131363274;
    public static int viewIdUpperE4 = 2131363275;
    public static int viewIdUpperF4 = 2131363276;
    public static int viewIdUpperG4 = 2131363277;
    public static int viewIdUpperH4 = 2131363278;
    public static int viewIdUpperI4 = 2131363279;
    public static int viewIdUpperJ4 = 2131363280;
    public static int viewIdUpperK4 = 2131363316;
    public static int viewIdUpperL4 = 2131363319;

    //Lower
    public static int viewIdLowerA = 2131361889;
    /**
     * Lower values sit below every Upper group: A at 2131361889 is the smallest number in the
     * class, and the run ends with Z at 2131362035, just before viewIdUpperA. P through Y are ten
     * consecutive values, 2131362013 to 2131362022.
     */
    public static int viewIdLowerB = 2131361911;
    public static int viewIdLowerC = 2131361912;
    public static int viewIdLowerD = 2131361913;
    public static int viewIdLowerE = 2131361932;
    public static int viewIdLowerF = 2131361938;
    public static int viewIdLowerG = 2131361961;
    public static int viewIdLowerH = 2131361962;
    public static int viewIdLowerI = 2131361968;
    public static int viewIdLowerJ = 2131361992;
    public static int viewIdLowerK = 2131361993;
    public static int viewIdLowerL = 2131361994;
    public static int viewIdLowerM = 2131361995;
    public static int viewIdLowerN = 2131361998;
    public static int viewIdLowerO = 2131362010;
    public static int viewIdLowerP = 2131362013;
    public static int viewIdLowerQ = 2131362014;
    public static int viewIdLowerR = 2131362015;
    public static int viewIdLowerS = 2131362016;
    public static int viewIdLowerT = 2131362017;
    public static int viewIdLowerU = 2131362018;
    public static int viewIdLowerV = 2131362019;
    public static int viewIdLowerW = 2131362020;
    public static int viewIdLowerX = 2131362021;
    public static int viewIdLowerY = 2131362022;
    public static int viewIdLowerZ = 2131362035;

    /**
     * A0 through J0 are ten values in a row, from 2131362364 to 2131362373, starting one past
     * viewIdUpperZ. Z0 closes the group at 2131362426, the number just before viewIdUpperA0.
     */
    public static int viewIdLowerA0 = 2131362364;
    public static int viewIdLowerB0 = 2131362365;
    public static int viewIdLowerC0 = 2131362366;
    public static int viewIdLowerD0 = 2131362367;
    public static int viewIdLowerE0 = 2131362368;
    public static int viewIdLowerF0 = 2131362369;
    public static int viewIdLowerG0 = 2131362370;
    public static int viewIdLowerH0 = 2131362371;
    public static int viewIdLowerI0 = 2131362372;
    public static int viewIdLowerJ0 = 2131362373;
    public static int viewIdLowerK0 = 2131362378;
    public static int viewIdLowerL0 = 2131362379;
    public static int viewIdLowerM0 = 2131362380;
    public static int viewIdLowerN0 = 2131362389;
    public static int viewIdLowerO0 = 2131362390;
    public static int viewIdLowerP0 = 2131362393;
    public static int viewIdLowerQ0 = 2131362397;
    public static int viewIdLowerR0 = 2131362403;
    public static int viewIdLowerS0 = 2131362405;
    public static int viewIdLowerT0 = 2131362408;
    public static int viewIdLowerU0 = 2131362409;
    public static int viewIdLowerV0 = 2131362410;
    public static int viewIdLowerW0 = 2131362411;
    public static int viewIdLowerX0 = 2131362424;
    public static int viewIdLowerY0 = 2131362425;
    public static int viewIdLowerZ0 = 2131362426;

    /**
     * A1 at 2131362505 follows viewIdUpperZ0 at 2131362504. E1 through O1 are eleven consecutive
     * values ending at 2131362550. The group closes with Y1 at 2131362601 and Z1 at 2131362602,
     * just under viewIdUpperA1.
     */
    public static int viewIdLowerA1 = 2131362505;
    public static int viewIdLowerB1 = 2131362506;
    public static int viewIdLowerC1 = 2131362524;
    public static int viewIdLowerD1 = 2131362538;
    public static int viewIdLowerE1 = 2131362540;
    public static int viewIdLowerF1 = 2131362541;
    public static int viewIdLowerG1 = 2131362542;
    public static int viewIdLowerH1 = 2131362543;
    public static int viewIdLowerI1 = 2131362544;
    public static int viewIdLowerJ1 = 2131362545;
    public static int viewIdLowerK1 = 2131362546;
    public static int viewIdLowerL1 = 2131362547;
    public static int viewIdLowerM1 = 2131362548;
    public static int viewIdLowerN1 = 2131362549;
    public static int viewIdLowerO1 = 2131362550;
    public static int viewIdLowerP1 = 2131362554;
    public static int viewIdLowerQ1 = 2131362555;
    public static int viewIdLowerR1 = 2131362556;
    public static int viewIdLowerS1 = 2131362557;
    public static int viewIdLowerT1 = 2131362561;
    public static int viewIdLowerU1 = 2131362568;
    public static int viewIdLowerV1 = 2131362572;
    public static int viewIdLowerW1 = 2131362573;
    public static int viewIdLowerX1 = 2131362574;
    public static int viewIdLowerY1 = 2131362601;
    public static int viewIdLowerZ1 = 2131362602;

    /**
     * A2 at 2131362724 follows viewIdUpperZ1 at 2131362723. Q2 through Y2 run one apart, from
     * 2131362763 to 2131362771, and Z2 at 2131362782 is one below viewIdUpperA2.
     */
    public static int viewIdLowerA2 = 2131362724;
    public static int viewIdLowerB2 = 2131362725;
    public static int viewIdLowerC2 = 2131362735;
    public static int viewIdLowerD2 = 2131362736;
    public static int viewIdLowerE2 = 2131362737;
    public static int viewIdLowerF2 = 2131362739;
    public static int viewIdLowerG2 = 2131362740;
    public static int viewIdLowerH2 = 2131362742;
    public static int viewIdLowerI2 = 2131362743;
    public static int viewIdLowerJ2 = 2131362750;
    public static int viewIdLowerK2 = 2131362751;
    public static int viewIdLowerL2 = 2131362752;
    public static int viewIdLowerM2 = 2131362756;
    public static int viewIdLowerN2 = 2131362757;
    public static int viewIdLowerO2 = 2131362758;
    public static int viewIdLowerP2 = 2131362759;
    public static int viewIdLowerQ2 = 2131362763;
    public static int viewIdLowerR2 = 2131362764;
    public static int viewIdLowerS2 = 2131362765;
    public static int viewIdLowerT2 = 2131362766;
    public static int viewIdLowerU2 = 2131362767;
    public static int viewIdLowerV2 = 2131362768;
    public static int viewIdLowerW2 = 2131362769;
    public static int viewIdLowerX2 = 2131362770;
    public static int viewIdLowerY2 = 2131362771;
    public static int viewIdLowerZ2 = 2131362782;

    /**
     * A3 at 2131362890 comes after a gap following viewIdUpperZ2 at 2131362873. K3 through X3 are
     * fourteen consecutive values, 2131362926 to 2131362939. Z3 at 2131362947 leads straight into
     * viewIdUpperA3.
     */
    public static int viewIdLowerA3 = 2131362890;
    public static int viewIdLowerB3 = 2131362891;
    public static int viewIdLowerC3 = 2131362892;
    public static int viewIdLowerD3 = 2131362893;
    public static int viewIdLowerE3 = 2131362916;
    public static int viewIdLowerF3 = 2131362917;
    public static int viewIdLowerG3 = 2131362918;
    public static int viewIdLowerH3 = 2131362919;
    public static int viewIdLowerI3 = 2131362920;
    public static int viewIdLowerJ3 = 2131362921;
    public static int viewIdLowerK3 = 2131362926;
    public static int viewIdLowerL3 = 2131362927;
    public static int viewIdLowerM3 = 2131362928;
    public static int viewIdLowerN3 = 2131362929;
    public static int viewIdLowerO3 = 2131362930;
    public static int viewIdLowerP3 = 2131362931;
    public static int viewIdLowerQ3 = 2131362932;
    public static int viewIdLowerR3 = 2131362933;
    public static int viewIdLowerS3 = 2131362934;
    public static int viewIdLowerT3 = 2131362935;
    public static int viewIdLowerU3 = 2131362936;
    public static int viewIdLowerV3 = 2131362937;
    public static int viewIdLowerW3 = 2131362938;
    public static int viewIdLowerX3 = 2131362939;
    public static int viewIdLowerY3 = 2131362946;
    public static int viewIdLowerZ3 = 2131362947;

    /**
     * A4 through K4 are eleven consecutive values starting at 2131363035, directly after
     * viewIdUpperZ3. The group ends with Z4 at 2131363125, and the next Upper group does not begin
     * until 2131363186.
     */
    public static int viewIdLowerA4 = 2131363035;
    public static int viewIdLowerB4 = 2131363036;
    public static int viewIdLowerC4 = 2131363037;
    public static int viewIdLowerD4 = 2131363038;
    public static int viewIdLowerE4 = 2131363039;
    public static int viewIdLowerF4 = 2131363040;
    public static int viewIdLowerG4 = 2131363041;
    public static int viewIdLowerH4 = 2131363042;
    public static int viewIdLowerI4 = 2131363043;
    public static int viewIdLowerJ4 = 2131363044;
    public static int viewIdLowerK4 = 2131363045;
    public static int viewIdLowerL4 = 2131363071;
    public static int viewIdLowerM4 = 2131363076;
    public static int viewIdLowerN4 = 2131363077;
    public static int viewIdLowerO4 = 2131363078;
    public static int viewIdLowerP4 = 2131363079;
    public static int viewIdLowerQ4 = 2131363082;
    public static int viewIdLowerR4 = 2131363083;
    public static int viewIdLowerS4 = 2131363097;
    public static int viewIdLowerT4 = 2131363098;
    public static int viewIdLowerU4 = 2131363099;
    public static int viewIdLowerV4 = 2131363100;
    public static int viewIdLowerW4 = 2131363101;
    public static int viewIdLowerX4 = 2131363108;
    public static int viewIdLowerY4 = 2131363114;
    public static int viewIdLowerZ4 = 2131363125;


    /**
     * The named fields start at 2131363328, above every lettered group. primaryButton,
     * secondaryButton and message are three values in a row. Then action jumps to 2131364864, and
     * each following field up to title at 2131364901 is exactly one more than the one before.
     */
    public static int primaryButton = 2131363328;
    public static int secondaryButton = 2131363329;
    public static int message = 2131363330;
    public static int action = 2131364864;
    public static int actionList = 2131364865;
    public static int actionTitle = 2131364866;
    public static int badge = 2131364867;
    public static int button = 2131364868;
    public static int detailContainer = 2131364869;
    public static int divider = 2131364870;
    public static int first = 2131364871;
    public static int header = 2131364872;
    public static int icon = 2131364873;
    public static int image = 2131364874;
    /**
     * itemOne through itemTwelve take twelve consecutive values, 2131364875 to 2131364886, in the
     * order of the number in their names.
     */
    public static int itemOne = 2131364875;
    public static int itemTwo = 2131364876;
    public static int itemThree = 2131364877;
    public static int itemFour = 2131364878;
    public static int itemFive = 2131364879;
    public static int itemSix = 2131364880;
    public static int itemSeven = 2131364881;
    public static int itemEight = 2131364882;
    public static int itemNine = 2131364883;
    public static int itemTen = 2131364884;
    public static int itemEleven = 2131364885;
    public static int itemTwelve = 2131364886;
    public static int label = 2131364887;
    public static int leftIcon = 2131364888;
    public static int list = 2131364889;
    public static int listContainer = 2131364890;
    public static int overlayDivider = 2131364891;
    public static int overlayIcon = 2131364892;
    public static int overlayList = 2131364893;
    public static int overlayTitle = 2131364894;
    public static int panelDivider = 2131364895;
    public static int panelLabel = 2131364896;
    public static int rightIcon = 2131364897;
    public static int row = 2131364898;
    public static int second = 2131364899;
    public static int stripTitle = 2131364900;
    public static int title = 2131364901;
    /**
     * These two values are written in hexadecimal and differ by 0x40, unlike the one-step runs
     * above.
     */
    public static int settingsItem = 0x7f0a1040;
    public static int fragmentContainer = 0x7f0a1080;
}
