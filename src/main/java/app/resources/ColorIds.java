/*
 * Holds int values as public static fields and has no methods. Most values are decimal or
 * hexadecimal literals, and the base a literal is written in does not change its value. Five
 * fields take their values from R.string entries, read when this class initialises. None of the
 * fields is final, so javac does not inline them into other classes, and any code can reassign one
 * for every later reader.
 */
package app.resources;

public abstract class ColorIds {
  /**
   * Each capital letter has three fields, colorX, colorX0 and colorX1, and for every letter the
   * values rise in that order; for example colorA is 2131886286, colorA0 2131886802 and colorA1
   * 2131887047.
   */
  public static int colorA = 2131886286;

  /** Titles of the match centre's tabs. */
  public static int domesticCompetitionTab = com.cysanix.rugby.premiership.R.string.match_centre_tab_related;

  /**
   * These four, like domesticCompetitionTab, hold whatever R.string gives for that build when the
   * class initialises, not a literal written here.
   */
  public static int overviewTab = com.cysanix.rugby.premiership.R.string.match_centre_tab_overview;

  public static int lineupsTab = com.cysanix.rugby.premiership.R.string.match_centre_tab_lineups;

  public static int commentaryTab = com.cysanix.rugby.premiership.R.string.match_centre_tab_commentary;

  public static int statsTab = com.cysanix.rugby.premiership.R.string.match_centre_tab_stats;

  /**
   * colorA0 through colorZ0 rise strictly in letter order, from 2131886802 to 2131886881.
   */
  public static int colorA0 = 2131886802;

  public static int colorA1 = 2131887047;

  public static int colorB = 2131886287;

  public static int colorB0 = 2131886824;

  public static int colorB1 = 2131887048;

  public static int colorC = 2131886288;

  public static int colorC0 = 2131886825;

  public static int colorC1 = 2131887049;

  public static int colorD = 2131886289;

  public static int colorD0 = 2131886826;

  public static int colorD1 = 2131887051;

  public static int colorE = 2131886290;

  public static int colorE0 = 2131886827;

  public static int colorE1 = 2131887054;

  public static int colorF = 2131886291;

  public static int colorF0 = 2131886828;

  public static int colorF1 = 2131887056;

  public static int colorG = 2131886292;

  public static int colorG0 = 2131886829;

  public static int colorG1 = 2131887058;

  public static int colorH = 2131886293;

  public static int colorH0 = 2131886830;

  public static int colorH1 = 2131887059;

  public static int colorI = 2131886312;

  public static int colorI0 = 2131886831;

  public static int colorI1 = 2131887061;

  public static int colorJ = 2131886313;

  public static int colorJ0 = 2131886832;

  public static int colorJ1 = 2131887063;

  public static int colorK = 2131886314;

  public static int colorK0 = 2131886833;

  public static int colorK1 = 2131887064;

  public static int colorL = 2131886315;

  public static int colorL0 = 2131886834;

  public static int colorL1 = 2131887068;

  public static int colorM = 2131886325;

  public static int colorM0 = 2131886835;

  public static int colorM1 = 2131887070;

  public static int colorN = 2131886326;

  public static int colorN0 = 2131886836;

  public static int colorN1 = 2131887073;

  public static int colorO = 2131886327;

  public static int colorO0 = 2131886837;

  public static int colorO1 = 2131887074;

  public static int colorP = 2131886332;

  public static int colorP0 = 2131886838;

  public static int colorP1 = 2131887076;

  public static int colorQ = 2131886454;

  public static int colorQ0 = 2131886839;

  public static int colorQ1 = 2131887077;

  public static int colorR = 2131886455;

  public static int colorR0 = 2131886840;

  public static int colorR1 = 2131887083;

  /**
   * The capital base values are unevenly spaced past colorP: colorQ and colorR are 2131886454 and
   * 2131886455, then colorS jumps to 2131886599.
   */
  public static int colorS = 2131886599;

  public static int colorS0 = 2131886841;

  public static int colorS1 = 2131887085;

  public static int colorT = 2131886667;

  public static int colorT0 = 2131886842;

  public static int colorT1 = 2131887088;

  public static int colorU = 2131886678;

  public static int colorU0 = 2131886845;

  public static int colorU1 = 2131887090;

  public static int colorV = 2131886680;

  public static int colorV0 = 2131886846;

  public static int colorV1 = 2131887091;

  public static int colorW = 2131886681;

  public static int colorW0 = 2131886851;

  public static int colorW1 = 2131887092;

  public static int colorX = 2131886682;

  public static int colorX0 = 2131886852;

  public static int colorX1 = 2131887105;

  public static int colorY = 2131886683;

  public static int colorY0 = 2131886855;

  public static int colorY1 = 2131887113;

  public static int colorZ = 2131886685;

  public static int colorZ0 = 2131886881;

  public static int colorZ1 = 2131887114;

  /**
   * Lowercase letters a to l carry four fields each, colorLowerX through colorLowerX2, while m to
   * z stop at colorLowerX1.
   */
  public static int colorLowerA = 2131886108;

  /**
   * The 0-suffixed lowercase values rise from 2131886690 at a to 2131886798 at z, all below
   * colorA0.
   */
  public static int colorLowerA0 = 2131886690;

  /**
   * The 1-suffixed lowercase values rise from 2131886882 at a to 2131887043 at z.
   */
  public static int colorLowerA1 = 2131886882;

  /**
   * The 2-suffixed lowercase values start at 2131887117 and lie above every 1-suffixed value,
   * capital or lowercase.
   */
  public static int colorLowerA2 = 2131887117;

  public static int colorLowerB = 2131886112;

  public static int colorLowerB0 = 2131886695;

  public static int colorLowerB1 = 2131886883;

  public static int colorLowerB2 = 2131887128;

  public static int colorLowerC = 2131886115;

  public static int colorLowerC0 = 2131886697;

  public static int colorLowerC1 = 2131886884;

  public static int colorLowerC2 = 2131887321;

  public static int colorLowerD = 2131886119;

  public static int colorLowerD0 = 2131886699;

  public static int colorLowerD1 = 2131886885;

  public static int colorLowerD2 = 2131887322;

  public static int colorLowerE = 2131886127;

  public static int colorLowerE0 = 2131886701;

  public static int colorLowerE1 = 2131886909;

  public static int colorLowerE2 = 2131887323;

  public static int colorLowerF = 2131886128;

  public static int colorLowerF0 = 2131886703;

  public static int colorLowerF1 = 2131886987;

  public static int colorLowerF2 = 2131887324;

  public static int colorLowerG = 2131886129;

  public static int colorLowerG0 = 2131886705;

  public static int colorLowerG1 = 2131886989;

  public static int colorLowerG2 = 2131887325;

  public static int colorLowerH = 2131886130;

  public static int colorLowerH0 = 2131886709;

  public static int colorLowerH1 = 2131886990;

  public static int colorLowerH2 = 2131887326;

  public static int colorLowerI = 2131886135;

  public static int colorLowerI0 = 2131886710;

  public static int colorLowerI1 = 2131886991;

  public static int colorLowerI2 = 2131887327;

  public static int colorLowerJ = 2131886141;

  public static int colorLowerJ0 = 2131886712;

  public static int colorLowerJ1 = 2131886998;

  public static int colorLowerJ2 = 2131887328;

  public static int colorLowerK = 2131886182;

  public static int colorLowerK0 = 2131886715;

  public static int colorLowerK1 = 2131886999;

  public static int colorLowerK2 = 2131887335;

  public static int colorLowerL = 2131886240;

  public static int colorLowerL0 = 2131886717;

  public static int colorLowerL1 = 2131887000;

  public static int colorLowerL2 = 2131887337;

  public static int colorLowerM = 2131886245;

  public static int colorLowerM0 = 2131886722;

  public static int colorLowerM1 = 2131887001;

  public static int colorLowerN = 2131886246;

  public static int colorLowerN0 = 2131886726;

  public static int colorLowerN1 = 2131887004;

  /**
   * colorLowerO through colorLowerZ, followed by colorA through colorH, form one unbroken run from
   * 2131886274 to 2131886293, so colorLowerZ (2131886285) is directly followed by colorA
   * (2131886286).
   */
  public static int colorLowerO = 2131886274;

  public static int colorLowerO0 = 2131886731;

  public static int colorLowerO1 = 2131887007;

  public static int colorLowerP = 2131886275;

  public static int colorLowerP0 = 2131886732;

  public static int colorLowerP1 = 2131887009;

  public static int colorLowerQ = 2131886276;

  public static int colorLowerQ0 = 2131886733;

  public static int colorLowerQ1 = 2131887013;

  public static int colorLowerR = 2131886277;

  public static int colorLowerR0 = 2131886734;

  public static int colorLowerR1 = 2131887014;

  public static int colorLowerS = 2131886278;

  public static int colorLowerS0 = 2131886735;

  public static int colorLowerS1 = 2131887016;

  public static int colorLowerT = 2131886279;

  public static int colorLowerT0 = 2131886736;

  public static int colorLowerT1 = 2131887018;

  public static int colorLowerU = 2131886280;

  public static int colorLowerU0 = 2131886737;

  public static int colorLowerU1 = 2131887031;

  public static int colorLowerV = 2131886281;

  public static int colorLowerV0 = 2131886738;

  public static int colorLowerV1 = 2131887032;

  public static int colorLowerW = 2131886282;

  public static int colorLowerW0 = 2131886741;

  public static int colorLowerW1 = 2131887035;

  public static int colorLowerX = 2131886283;

  public static int colorLowerX0 = 2131886742;

  public static int colorLowerX1 = 2131887038;

  public static int colorLowerY = 2131886284;

  public static int colorLowerY0 = 2131886744;

  public static int colorLowerY1 = 2131887039;

  public static int colorLowerZ = 2131886285;

  public static int colorLowerZ0 = 2131886798;

  public static int colorLowerZ1 = 2131887043;

  /**
   * These four are consecutive, from 2131889216 to 2131889219.
   */
  public static int fixtureViewHalfTimeStatus = 2131889216;

  public static int fixtureCompetitionLogoUrl = 2131889217;

  public static int broadcasterLogoUrl = 2131889218;

  public static int tableCompetitionLogoUrl = 2131889219;
  /**
   * The notificationsDialog fields are 0x7f121000 to 0x7f121003 in declaration order: Title,
   * Message, Positive, Negative.
   */
  public static int notificationsDialogTitle = 0x7f121000;

  public static int notificationsDialogMessage = 0x7f121001;

  public static int notificationsDialogPositive = 0x7f121002;

  public static int notificationsDialogNegative = 0x7f121003;

  /**
   * shop and noBellaVel take 0x7f121040 and 0x7f121041, and the block then goes up by one per
   * field through helpUrl at 0x7f121053, twenty values in all.
   */
  public static int shop = 0x7f121040;

  public static int noBellaVel = 0x7f121041;

  public static int notificationsTitle = 0x7f121042;

  public static int settingsTitle = 0x7f121043;

  /**
   * From supportTitle on, the fields come in Title/Url pairs where the Url is the Title plus one;
   * for example aboutTitle is 0x7f12104a and aboutUrl is 0x7f12104b.
   */
  public static int supportTitle = 0x7f121044;

  public static int supportUrl = 0x7f121045;

  public static int contactTitle = 0x7f121046;

  public static int contactUrl = 0x7f121047;

  public static int feedbackTitle = 0x7f121048;

  public static int feedbackUrl = 0x7f121049;

  public static int aboutTitle = 0x7f12104a;

  public static int aboutUrl = 0x7f12104b;

  public static int rateTitle = 0x7f12104c;

  public static int rateUrl = 0x7f12104d;

  public static int privacyTitle = 0x7f12104e;

  public static int privacyUrl = 0x7f12104f;

  public static int termsTitle = 0x7f121050;

  public static int termsUrl = 0x7f121051;

  public static int helpTitle = 0x7f121052;

  public static int helpUrl = 0x7f121053;


  /** Labels of the fifteen starting positions (by shirt number) and of any other, for the line-up list. */
  public static int status1 = 0x7f121d00;

  /**
   * Starting at status1 (0x7f121d00), each status field is one more than the previous, up to
   * status15 at 0x7f121d0e. So statusN equals 0x7f121d00 + N - 1 (status12 is 0x7f121d0b), and
   * statusOther takes the next value, 0x7f121d0f.
   */
  public static int status2 = 0x7f121d01;

  public static int status3 = 0x7f121d02;

  public static int status4 = 0x7f121d03;

  public static int status5 = 0x7f121d04;

  public static int status6 = 0x7f121d05;

  public static int status7 = 0x7f121d06;

  public static int status8 = 0x7f121d07;

  public static int status9 = 0x7f121d08;

  public static int status10 = 0x7f121d09;

  public static int status11 = 0x7f121d0a;

  public static int status12 = 0x7f121d0b;

  public static int status13 = 0x7f121d0c;

  public static int status14 = 0x7f121d0d;

  public static int status15 = 0x7f121d0e;

  public static int statusOther = 0x7f121d0f;

  /**
   * bridgeTitle, at 0x7f121a80, lies between the notifications block and the status block rather
   * than next to the fields declared around it.
   */
  public static int bridgeTitle = 0x7f121a80;
  /**
   * finals_buy_tickets_image_url to finals_fixtures_page_id run from 0x7f121d40 to 0x7f121d46, and
   * the two SquadFixtures fields continue at 0x7f121d47 and 0x7f121d48.
   */
  public static int finals_buy_tickets_image_url = 0x7f121d40;

  public static int finals_image_url = 0x7f121d41;

  public static int finals_news_header = 0x7f121d42;

  public static int finals_news_button = 0x7f121d43;

  public static int finals_page_id = 0x7f121d44;

  public static int finals_article_page_id = 0x7f121d45;

  public static int finals_fixtures_page_id = 0x7f121d46;

  public static int SquadFixturesBuyTicketsTitle = 0x7f121d47;

  public static int SquadFixturesTermsTitle = 0x7f121d48;
}
