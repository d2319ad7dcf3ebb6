/*
 * Stores two sets of public static data for lookups elsewhere: int fields that hold array
 * positions, and int arrays that hold attribute id values, read together as an expression like
 * styleable18[attrIndex5]. No field names the array it belongs to, and no array refers to a field,
 * so the caller chooses the pairing. The same id can sit at different positions in different
 * arrays. The class is abstract and declares no methods or constructors, so only its static
 * members are used. Every value is assigned during class initialization, nothing here is final,
 * and each read of an array field returns the same shared array object.
 */
package app.resources3;

// Styleable attribute id arrays and the attribute indices into them.
public abstract class ResourceIds{
	/**
	 * Declared without an initializer, so Java sets it to 0, and it selects the first element of
	 * whatever array it is paired with. The same default applies to every field below that is
	 * written without a value, such as attrIndex4 and attrIndex8.
	 */
	public static int attrIndex1;
	/**
	 * These fields are static but not final, so they are not compile-time constants. Other classes
	 * read them at run time instead of inlining them, they cannot appear as switch case labels,
	 * and an assignment from any code changes the value that every later reader sees.
	 */
	public static int attrIndex2 = 2;
	/**
	 * An index is valid only for an array with more entries than its value. attrIndex3 is 10, so
	 * it reads the eleventh element. Paired with styleable7, which has eight entries, it throws
	 * ArrayIndexOutOfBoundsException. Paired with styleable31, which has 23 entries, it returns an
	 * element.
	 */
	public static int attrIndex3 = 10;
	public static int attrIndex4;
	/**
	 * At 52 this needs an array of at least 53 entries. Among the arrays below, only styleable18,
	 * styleable35, styleable36, styleable38, styleable63 and styleable125 are that long.
	 */
	public static int attrIndex5 = 52;
	public static int attrIndex6 = 3;
	/**
	 * Many fields share a value; attrIndex7 and attrIndex12 are both 1. Equal values do not mean
	 * the same attribute, because each index is resolved against whichever array it is used with.
	 */
	public static int attrIndex7 = 1;
	public static int attrIndex8;
	public static int attrIndex9 = 3;
	public static int attrIndex10;
	public static int attrIndex11 = 11;
	public static int attrIndex12 = 1;
	public static int attrIndex13 = 53;
	public static int attrIndex14 = 2;
	public static int attrIndex15 = 1;
	public static int attrIndex16 = 4;
	public static int attrIndex17 = 1;
	public static int attrIndex18 = 12;
	public static int attrIndex19 = 2;
	public static int attrIndex20 = 54;
	public static int attrIndex21;
	public static int attrIndex22 = 2;
	public static int attrIndex23 = 5;
	public static int attrIndex24 = 2;
	public static int attrIndex25 = 13;
	public static int attrIndex26 = 3;
	public static int attrIndex27 = 55;
	public static int attrIndex28;
	public static int attrIndex29 = 1;
	public static int attrIndex30;
	public static int attrIndex31 = 3;
	public static int attrIndex32 = 6;
	public static int attrIndex33 = 4;
	public static int attrIndex34 = 56;
	public static int attrIndex35 = 1;
	public static int attrIndex36 = 3;
	public static int attrIndex37 = 1;
	public static int attrIndex38 = 4;
	public static int attrIndex39 = 7;
	public static int attrIndex40 = 5;
	/**
	 * At 59 this reads the sixtieth element, so it again requires one of the six long arrays
	 * listed at attrIndex5. Against styleable125 it yields 2130969594.
	 */
	public static int attrIndex41 = 59;
	public static int attrIndex42 = 2;
	public static int attrIndex43 = 4;
	public static int attrIndex44 = 5;
	public static int attrIndex45 = 8;
	public static int attrIndex46;
	public static int attrIndex47 = 6;
	public static int attrIndex48 = 60;
	public static int attrIndex49 = 3;
	public static int attrIndex50 = 5;
	public static int attrIndex51;
	public static int attrIndex52 = 6;
	public static int attrIndex53 = 9;
	public static int attrIndex54 = 1;
	public static int attrIndex55 = 7;
	public static int attrIndex56 = 61;
	public static int attrIndex57 = 4;
	public static int attrIndex58 = 6;
	public static int attrIndex59 = 1;
	public static int attrIndex60 = 7;
	public static int attrIndex61 = 10;
	public static int attrIndex62 = 8;
	public static int attrIndex63 = 62;
	public static int attrIndex64 = 5;
	public static int attrIndex65 = 7;
	public static int attrIndex66 = 2;
	public static int attrIndex67 = 8;
	public static int attrIndex68 = 11;
	public static int attrIndex69;
	public static int attrIndex70;
	public static int attrIndex71 = 9;
	public static int attrIndex72 = 63;
	public static int attrIndex73 = 6;
	public static int attrIndex74 = 8;
	public static int attrIndex75 = 9;
	public static int attrIndex76 = 12;
	public static int attrIndex77 = 1;
	public static int attrIndex78 = 1;
	public static int attrIndex79 = 10;
	public static int attrIndex80 = 64;
	public static int attrIndex81 = 7;
	public static int attrIndex82 = 9;
	public static int attrIndex83;
	public static int attrIndex84 = 10;
	public static int attrIndex85 = 13;
	public static int attrIndex86 = 2;
	public static int attrIndex87 = 11;
	public static int attrIndex88 = 65;
	public static int attrIndex89 = 8;
	public static int attrIndex90 = 10;
	public static int attrIndex91 = 1;
	public static int attrIndex92 = 11;
	public static int attrIndex93 = 14;
	public static int attrIndex94;
	public static int attrIndex95;
	public static int attrIndex96 = 3;
	public static int attrIndex97 = 12;
	/**
	 * At 66 this is the largest value any field here holds, so it needs an array of at least 67
	 * entries. styleable125 has exactly 67, which makes 66 its last valid position. A value of 67
	 * would already throw there.
	 */
	public static int attrIndex98 = 66;
	public static int attrIndex99 = 9;
	public static int attrIndex100 = 11;
	public static int attrIndex101 = 2;
	public static int attrIndex102 = 12;
	public static int attrIndex103 = 15;
	public static int attrIndex104 = 1;
	public static int attrIndex105 = 4;
	public static int attrIndex106 = 13;
	public static int attrIndex107 = 10;
	public static int attrIndex108 = 12;
	public static int attrIndex109 = 3;
	public static int attrIndex110 = 15;
	public static int attrIndex111 = 16;
	public static int attrIndex112 = 2;
	public static int attrIndex113 = 5;
	public static int attrIndex114 = 14;
	public static int attrIndex115;
	public static int attrIndex116 = 11;
	public static int attrIndex117 = 13;
	public static int attrIndex118 = 4;
	public static int attrIndex119 = 16;
	/**
	 * At 19 this exceeds the length of most arrays in the class. For example, styleable23 has 22
	 * entries and accepts it, returning 2130969462, while styleable20, with nine entries, throws.
	 */
	public static int attrIndex120 = 19;
	public static int attrIndex121 = 6;
	public static int attrIndex122 = 15;
	public static int attrIndex123 = 1;
	public static int attrIndex124 = 14;
	public static int attrIndex125 = 5;
	public static int attrIndex126 = 20;
	public static int attrIndex127;
	public static int attrIndex128 = 7;
	public static int attrIndex129 = 16;
	public static int attrIndex130 = 2;
	public static int attrIndex131 = 1;
	public static int attrIndex132 = 15;
	public static int attrIndex133 = 6;
	public static int attrIndex134;
	public static int attrIndex135 = 1;
	public static int attrIndex136 = 8;
	public static int attrIndex137 = 17;
	public static int attrIndex138 = 2;
	public static int attrIndex139 = 16;
	public static int attrIndex140 = 7;
	public static int attrIndex141;
	public static int attrIndex142 = 2;
	public static int attrIndex143;
	public static int attrIndex144 = 9;
	public static int attrIndex145 = 18;
	public static int attrIndex146 = 3;
	public static int attrIndex147 = 17;
	public static int attrIndex148 = 8;
	public static int attrIndex149;
	public static int attrIndex150 = 1;
	public static int attrIndex151 = 10;
	public static int attrIndex152 = 19;
	public static int attrIndex153 = 4;
	public static int attrIndex154 = 18;
	public static int attrIndex155 = 9;
	public static int attrIndex156 = 1;
	public static int attrIndex157 = 2;
	public static int attrIndex158 = 11;
	public static int attrIndex159 = 20;
	public static int attrIndex160 = 5;
	public static int attrIndex161 = 19;
	public static int attrIndex162 = 10;
	public static int attrIndex163;
	public static int attrIndex164;
	public static int attrIndex165 = 12;
	public static int attrIndex166 = 21;
	public static int attrIndex167 = 6;
	public static int attrIndex168 = 20;
	public static int attrIndex169 = 11;
	/**
	 * attrIndex170, attrIndex171 and attrIndex172 are all 1, and each selects the second element
	 * of its own array. For styleable45 that element is 2130968665; for styleable53 it is
	 * 16842961.
	 */
	public static int attrIndex170 = 1;
	public static int attrIndex171 = 1;
	public static int attrIndex172 = 1;
	public static int attrIndex173 = 13;
	public static int attrIndex174 = 22;
	public static int attrIndex175 = 7;
	public static int attrIndex176 = 21;
	public static int attrIndex177 = 12;
	public static int attrIndex178 = 2;
	public static int attrIndex179 = 2;
	public static int attrIndex180 = 2;
	public static int attrIndex181 = 14;
	public static int attrIndex182 = 23;
	public static int attrIndex183 = 8;
	public static int attrIndex184 = 22;
	public static int attrIndex185 = 13;
	public static int attrIndex186;
	public static int attrIndex187 = 3;
	public static int attrIndex188 = 3;
	public static int attrIndex189 = 3;
	public static int attrIndex190 = 15;
	public static int attrIndex191 = 24;
	public static int attrIndex192 = 23;
	public static int attrIndex193 = 14;
	public static int attrIndex194 = 1;
	public static int attrIndex195 = 4;
	/**
	 * With value 4, paired with styleable77 (five entries), this reads that array's last element,
	 * 2130969205. Paired with styleable13 (three entries), it would throw.
	 */
	public static int attrIndex196 = 4;
	public static int attrIndex197 = 4;
	public static int attrIndex198 = 16;
	public static int attrIndex199 = 25;
	public static int attrIndex200 = 24;
	public static int attrIndex201 = 15;
	public static int attrIndex202 = 2;
	public static int attrIndex203 = 6;
	public static int attrIndex204 = 5;
	public static int attrIndex205 = 17;
	public static int attrIndex206 = 26;
	public static int attrIndex207;
	public static int attrIndex208 = 25;
	public static int attrIndex209 = 16;
	public static int attrIndex210 = 7;
	public static int attrIndex211 = 6;
	public static int attrIndex212 = 18;
	public static int attrIndex213 = 27;
	public static int attrIndex214 = 1;
	public static int attrIndex215 = 26;
	public static int attrIndex216 = 17;
	public static int attrIndex217 = 8;
	public static int attrIndex218 = 7;
	public static int attrIndex219 = 19;
	public static int attrIndex220 = 28;
	public static int attrIndex221 = 27;
	public static int attrIndex222 = 18;
	public static int attrIndex223 = 9;
	public static int attrIndex224 = 8;
	public static int attrIndex225 = 20;
	public static int attrIndex226 = 29;
	public static int attrIndex227;
	public static int attrIndex228 = 28;
	public static int attrIndex229 = 19;
	public static int attrIndex230 = 9;
	public static int attrIndex231 = 21;
	public static int attrIndex232 = 30;
	public static int attrIndex233 = 1;
	public static int attrIndex234 = 29;
	public static int attrIndex235 = 20;
	public static int attrIndex236;
	public static int attrIndex237 = 22;
	public static int attrIndex238 = 31;
	public static int attrIndex239 = 2;
	public static int attrIndex240 = 30;
	public static int attrIndex241 = 21;
	public static int attrIndex242 = 1;
	public static int attrIndex243;
	public static int attrIndex244 = 23;
	public static int attrIndex245 = 32;
	public static int attrIndex246 = 3;
	public static int attrIndex247 = 31;
	public static int attrIndex248 = 22;
	public static int attrIndex249 = 2;
	public static int attrIndex250 = 1;
	public static int attrIndex251 = 24;
	public static int attrIndex252 = 33;
	public static int attrIndex253 = 4;
	public static int attrIndex254 = 32;
	public static int attrIndex255 = 3;
	public static int attrIndex256 = 2;
	public static int attrIndex257 = 25;
	public static int attrIndex258 = 34;
	public static int attrIndex259 = 5;
	public static int attrIndex260 = 33;
	public static int attrIndex261;
	public static int attrIndex262 = 4;
	public static int attrIndex263 = 3;
	public static int attrIndex264 = 35;
	public static int attrIndex265 = 6;
	public static int attrIndex266 = 34;
	public static int attrIndex267 = 1;
	public static int attrIndex268 = 5;
	public static int attrIndex269;
	public static int attrIndex270 = 4;
	public static int attrIndex271;
	public static int attrIndex272 = 36;
	public static int attrIndex273;
	public static int attrIndex274 = 7;
	public static int attrIndex275 = 35;
	public static int attrIndex276 = 6;
	public static int attrIndex277 = 1;
	public static int attrIndex278 = 5;
	public static int attrIndex279 = 1;
	public static int attrIndex280 = 37;
	public static int attrIndex281 = 1;
	public static int attrIndex282 = 8;
	public static int attrIndex283 = 36;
	public static int attrIndex284 = 7;
	public static int attrIndex285 = 2;
	public static int attrIndex286 = 6;
	public static int attrIndex287 = 2;
	public static int attrIndex288 = 38;
	public static int attrIndex289 = 2;
	public static int attrIndex290 = 9;
	public static int attrIndex291 = 37;
	public static int attrIndex292 = 8;
	public static int attrIndex293 = 3;
	public static int attrIndex294 = 9;
	/**
	 * styleable8 and styleable116 give the same value for any index because their contents match.
	 * At 3, both return 16843158.
	 */
	public static int attrIndex295 = 3;
	public static int attrIndex296 = 39;
	public static int attrIndex297 = 3;
	public static int attrIndex298 = 10;
	public static int attrIndex299 = 39;
	public static int attrIndex300 = 9;
	public static int attrIndex301 = 4;
	public static int attrIndex302 = 10;
	public static int attrIndex303 = 4;
	public static int attrIndex304 = 40;
	public static int attrIndex305 = 4;
	public static int attrIndex306 = 11;
	public static int attrIndex307 = 40;
	public static int attrIndex308 = 5;
	public static int attrIndex309 = 41;
	public static int attrIndex310 = 5;
	public static int attrIndex311 = 12;
	public static int attrIndex312 = 41;
	public static int attrIndex313;
	public static int attrIndex314;
	public static int attrIndex315 = 6;
	public static int attrIndex316 = 42;
	public static int attrIndex317 = 6;
	public static int attrIndex318 = 13;
	public static int attrIndex319 = 1;
	public static int attrIndex320 = 1;
	public static int attrIndex321 = 7;
	public static int attrIndex322 = 43;
	public static int attrIndex323 = 7;
	public static int attrIndex324 = 14;
	public static int attrIndex325;
	public static int attrIndex326 = 2;
	public static int attrIndex327 = 2;
	public static int attrIndex328;
	public static int attrIndex329 = 8;
	public static int attrIndex330 = 44;
	public static int attrIndex331 = 15;
	public static int attrIndex332 = 1;
	public static int attrIndex333 = 3;
	public static int attrIndex334 = 3;
	public static int attrIndex335 = 1;
	public static int attrIndex336 = 9;
	public static int attrIndex337 = 45;
	public static int attrIndex338 = 16;
	public static int attrIndex339 = 2;
	public static int attrIndex340;
	public static int attrIndex341 = 4;
	public static int attrIndex342 = 4;
	public static int attrIndex343 = 2;
	public static int attrIndex344 = 10;
	/**
	 * At 46 this needs at least 47 entries. styleable26, at 42 entries, is too short, so only the
	 * six arrays named at attrIndex5 can take it.
	 */
	public static int attrIndex345 = 46;
	public static int attrIndex346;
	public static int attrIndex347 = 17;
	public static int attrIndex348 = 3;
	public static int attrIndex349 = 1;
	public static int attrIndex350 = 5;
	public static int attrIndex351 = 5;
	public static int attrIndex352 = 3;
	public static int attrIndex353 = 12;
	public static int attrIndex354 = 47;
	public static int attrIndex355 = 1;
	public static int attrIndex356 = 18;
	public static int attrIndex357 = 4;
	public static int attrIndex358 = 2;
	public static int attrIndex359 = 6;
	public static int attrIndex360 = 6;
	public static int attrIndex361 = 4;
	public static int attrIndex362 = 14;
	public static int attrIndex363 = 48;
	public static int attrIndex364 = 2;
	public static int attrIndex365 = 19;
	public static int attrIndex366 = 5;
	public static int attrIndex367 = 7;
	public static int attrIndex368 = 7;
	public static int attrIndex369 = 5;
	public static int attrIndex370 = 49;
	public static int attrIndex371 = 20;
	public static int attrIndex372 = 6;
	public static int attrIndex373;
	public static int attrIndex374;
	public static int attrIndex375 = 11;
	public static int attrIndex376 = 8;
	public static int attrIndex377 = 6;
	public static int attrIndex378;
	public static int attrIndex379 = 50;
	public static int attrIndex380 = 1;
	public static int attrIndex381 = 1;
	public static int attrIndex382 = 12;
	public static int attrIndex383 = 9;
	public static int attrIndex384 = 7;
	/**
	 * The last position field. Its value 51 is in range for the same six long arrays and for no
	 * shorter one.
	 */
	public static int attrIndex385 = 51;
	/**
	 * Holds 29 ids in ascending order, so java.util.Arrays.binarySearch can locate a position in
	 * it. Searching for 2130969001 returns 12, the number of entries before it. The first two ids
	 * also open styleable5, but later shared ids sit at other positions: 2130969120 is at 13 here
	 * and at 3 there.
	 */
	public static int[] styleable1 = {
		2130968643,
		2130968650,
		2130968651,
		2130968890,
		2130968891,
		2130968892,
		2130968893,
		2130968894,
		2130968895,
		2130968933,
		2130968958,
		2130968959,
		2130969001,
		2130969120,
		2130969127,
		2130969133,
		2130969134,
		2130969138,
		2130969152,
		2130969176,
		2130969303,
		2130969436,
		2130969489,
		2130969509,
		2130969510,
		2130969616,
		2130969620,
		2130969740,
		2130969753
	};
	/**
	 * A single id, so 0 is its only valid index. The same id is the first entry of styleable40,
	 * styleable65 and styleable96, so index 0 reads it in all four arrays.
	 */
	public static int[] styleable2 = {
		16842931
	};
	/**
	 * One entry. Its id 16843071 is at position 0 in styleable25 but at position 11 in
	 * styleable35, so an index found in one array cannot be reused against another.
	 */
	public static int[] styleable3 = {
		16843071
	};
	/**
	 * An empty array of length 0. A loop over it runs no times, and every index, 0 included,
	 * throws ArrayIndexOutOfBoundsException. Even the fields whose value is 0 cannot be used with
	 * it.
	 */
	public static int[] styleable4 = {
	};
	/**
	 * Six ids, four of which also appear in styleable1 at different positions. Its index 5,
	 * 2130969753, is the last entry of styleable1 at index 28.
	 */
	public static int[] styleable5 = {
		2130968643,
		2130968650,
		2130968814,
		2130969120,
		2130969620,
		2130969753
	};
	/**
	 * Two ids, so only 0 and 1 are valid. A field holding 2 or more, such as attrIndex2, would
	 * throw against it.
	 */
	public static int[] styleable6 = {
		2130969028,
		2130969158
	};
	/**
	 * Eight ids in ascending order, with the one small id first. The same smaller-before-larger
	 * layout appears in styleable11 and styleable64.
	 */
	public static int[] styleable7 = {
		16842994,
		2130968701,
		2130968702,
		2130969292,
		2130969293,
		2130969432,
		2130969565,
		2130969569
	};
	/**
	 * Its contents are identical to styleable116, but the two are separate array objects.
	 * Comparing them with == gives false, java.util.Arrays.equals gives true, and a write to an
	 * element of one leaves the other unchanged.
	 */
	public static int[] styleable8 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * The id 16843161 is at position 1 here but at position 0 in styleable10 and styleable117.
	 * Reading it therefore takes a different index depending on the array.
	 */
	public static int[] styleable9 = {
		16842960,
		16843161
	};
	public static int[] styleable10 = {
		16843161,
		16843849,
		16843850,
		16843851
	};
	/**
	 * Eight ascending ids. 2130969001 is at index 3 here, compared with 12 in styleable1.
	 */
	public static int[] styleable11 = {
		16842964,
		16843919,
		16844096,
		2130969001,
		2130969029,
		2130969282,
		2130969283,
		2130969605
	};
	public static int[] styleable12 = {
		2130969599,
		2130969600,
		2130969602,
		2130969603
	};
	public static int[] styleable13 = {
		2130969278,
		2130969279,
		2130969280
	};
	public static int[] styleable14 = {
		16843033,
		2130969588,
		2130969738,
		2130969739
	};
	public static int[] styleable15 = {
		16843074,
		2130969734,
		2130969735,
		2130969736
	};
	/**
	 * Its first id, 16842804, is also at index 0 in styleable17, styleable26, styleable81,
	 * styleable126 and styleable128, so index 0 reads that same id from any of them.
	 */
	public static int[] styleable16 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * Twenty-two ids. Its last four (2130969098, 2130969107, 2130969669, 2130969718) sit at
	 * indices 16 to 21 with gaps. In styleable123 those same four take indices 12 to 15, so the
	 * last two line up as index minus six.
	 */
	public static int[] styleable17 = {
		16842804,
		2130968637,
		2130968638,
		2130968639,
		2130968640,
		2130968641,
		2130968980,
		2130968981,
		2130968982,
		2130968983,
		2130968985,
		2130968986,
		2130968987,
		2130968988,
		2130969005,
		2130969066,
		2130969098,
		2130969107,
		2130969204,
		2130969285,
		2130969669,
		2130969718
	};
	/**
	 * The longest array here, with 127 entries and valid indices 0 to 126. Every attrIndex field
	 * holds a value from 0 to 66, so each one is in range for it.
	 */
	public static int[] styleable18 = {
		16842839,
		16842926,
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968590,
		2130968591,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968613,
		2130968616,
		2130968617,
		2130968618,
		2130968619,
		2130968636,
		2130968676,
		2130968694,
		2130968695,
		2130968696,
		2130968697,
		2130968698,
		2130968704,
		2130968705,
		2130968767,
		2130968777,
		2130968827,
		2130968828,
		2130968829,
		2130968831,
		2130968832,
		2130968833,
		2130968834,
		2130968851,
		2130968853,
		2130968864,
		2130968905,
		2130968949,
		2130968954,
		2130968955,
		2130968961,
		2130968966,
		2130968992,
		2130968993,
		2130968997,
		2130968998,
		2130969000,
		2130969133,
		2130969150,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969463,
		2130969464,
		2130969465,
		2130969488,
		2130969490,
		2130969515,
		2130969517,
		2130969518,
		2130969519,
		2130969536,
		2130969541,
		2130969543,
		2130969544,
		2130969580,
		2130969581,
		2130969633,
		2130969692,
		2130969694,
		2130969695,
		2130969696,
		2130969698,
		2130969699,
		2130969700,
		2130969701,
		2130969707,
		2130969708,
		2130969755,
		2130969756,
		2130969758,
		2130969759,
		2130969791,
		2130969801,
		2130969802,
		2130969803,
		2130969804,
		2130969805,
		2130969806,
		2130969807,
		2130969808,
		2130969809,
		2130969810
	};
	/**
	 * Twelve ids, none from the smaller group that opens many other arrays. The first is
	 * 2130968644 and the last is 2130969790.
	 */
	public static int[] styleable19 = {
		2130968644,
		2130968654,
		2130968655,
		2130968657,
		2130968658,
		2130968659,
		2130969135,
		2130969136,
		2130969369,
		2130969443,
		2130969789,
		2130969790
	};
	public static int[] styleable20 = {
		16843065,
		2130969125,
		2130969153,
		2130969401,
		2130969557,
		2130969559,
		2130969767,
		2130969770,
		2130969772
	};
	/**
	 * Twelve ids. The last three, 2130969456, 2130969458 and 2130969459, also sit consecutively in
	 * styleable23 and styleable57.
	 */
	public static int[] styleable21 = {
		2130968652,
		2130969001,
		2130969048,
		2130969049,
		2130969050,
		2130969051,
		2130969052,
		2130969128,
		2130969435,
		2130969456,
		2130969458,
		2130969459
	};
	public static int[] styleable22 = {
		16843072,
		2130969170
	};
	/**
	 * Twenty-two ids. Indices 13 to 19 hold exactly the seven ids of styleable57 in the same
	 * order, so styleable57[i] equals styleable23[i + 13]; for example, styleable57[3] and
	 * styleable23[16] are both 2130969456. Indices 20 and 21 hold the two ids of styleable79.
	 */
	public static int[] styleable23 = {
		16843039,
		16843040,
		16843840,
		2130968652,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130968672,
		2130968673,
		2130968674,
		2130969114,
		2130969326,
		2130969327,
		2130969328,
		2130969456,
		2130969458,
		2130969459,
		2130969462,
		2130969550,
		2130969553
	};
	public static int[] styleable24 = {
		2130968623
	};
	/**
	 * Thirteen ids, starting with 16843071 and 16843072. Its tail 2130968896, 897, 899, 900 and
	 * 902 also appears in styleable110, which has 898 and 901 between them, so the positions
	 * differ.
	 */
	public static int[] styleable25 = {
		16843071,
		16843072,
		2130968708,
		2130968709,
		2130968710,
		2130968712,
		2130968713,
		2130968714,
		2130968896,
		2130968897,
		2130968899,
		2130968900,
		2130968902
	};
	/**
	 * Forty-two ids. Too short for attrIndex5's 52 or attrIndex41's 59, but long enough for any
	 * field up to 41.
	 */
	public static int[] styleable26 = {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968770,
		2130968771,
		2130968775,
		2130968776,
		2130968778,
		2130968779,
		2130968780,
		2130968782,
		2130968783,
		2130968784,
		2130968785,
		2130968786,
		2130968787,
		2130968788,
		2130968793,
		2130968794,
		2130968795,
		2130968797,
		2130968807,
		2130968808,
		2130968809,
		2130968810,
		2130968811,
		2130968812,
		2130968813,
		2130969017,
		2130969126,
		2130969139,
		2130969144,
		2130969526,
		2130969550,
		2130969553,
		2130969561,
		2130969709,
		2130969719
	};
	/**
	 * Seven ids. Its 2130969546 and 2130969572 also appear in styleable72, at indices 1 and 2
	 * there and at indices 4 and 6 here.
	 */
	public static int[] styleable27 = {
		2130968769,
		2130968789,
		2130968790,
		2130968791,
		2130969546,
		2130969570,
		2130969572
	};
	public static int[] styleable28 = {
		2130969154,
		2130969156,
		2130969157
	};
	public static int[] styleable29 = {
		2130968803,
		2130968806
	};
	public static int[] styleable30 = {
		2130968804,
		2130969357,
		2130969547
	};
	public static int[] styleable31 = {
		2130968818,
		2130968819,
		2130968820,
		2130968903,
		2130969031,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969037,
		2130969038,
		2130969047,
		2130969109,
		2130969372,
		2130969531,
		2130969533,
		2130969606,
		2130969740,
		2130969742,
		2130969743,
		2130969750,
		2130969754
	};
	public static int[] styleable32 = {
		2130969214,
		2130969215
	};
	/**
	 * Five ids, three small then two large. The first, 16843173, also opens styleable55 and sits
	 * at index 2 of styleable93.
	 */
	public static int[] styleable33 = {
		16843173,
		16843551,
		16844359,
		2130968624,
		2130969199
	};
	public static int[] styleable34 = {
		16843015,
		2130968699,
		2130968706,
		2130968707
	};
	/**
	 * One hundred ten ids. styleable38 repeats most of them but inserts 16843189 and 16843190
	 * after 16843072, which shifts later entries. 16843551 is at index 13 here and at 15 there.
	 * The last entry here, 2130969792 at index 109, is absent from styleable38.
	 */
	public static int[] styleable35 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968628,
		2130968661,
		2130968662,
		2130968663,
		2130968762,
		2130968885,
		2130968886,
		2130968979,
		2130969077,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969091,
		2130969092,
		2130969093,
		2130969094,
		2130969095,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969426,
		2130969427,
		2130969471,
		2130969479,
		2130969776,
		2130969778,
		2130969792
	};
	/**
	 * Ninety-one ids, sharing its opening 16842948 with styleable35, styleable38 and styleable63.
	 * Long enough for every field up to attrIndex98's 66.
	 */
	public static int[] styleable36 = {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843840,
		2130968661,
		2130968662,
		2130968663,
		2130968762,
		2130968882,
		2130968885,
		2130968886,
		2130969077,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969091,
		2130969092,
		2130969093,
		2130969094,
		2130969095,
		2130969207,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969277
	};
	public static int[] styleable37 = {
		2130968888,
		2130969484
	};
	/**
	 * One hundred twelve ids, the second longest here after styleable18. It includes 2130968948,
	 * which styleable35 lacks, so indices diverge a second time from that point.
	 */
	public static int[] styleable38 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968628,
		2130968661,
		2130968662,
		2130968663,
		2130968762,
		2130968885,
		2130968886,
		2130968948,
		2130968979,
		2130969077,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969091,
		2130969092,
		2130969093,
		2130969094,
		2130969095,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969426,
		2130969427,
		2130969471,
		2130969479,
		2130969776,
		2130969778
	};
	public static int[] styleable39 = {
		2130969198,
		2130969604
	};
	public static int[] styleable40 = {
		16842931,
		2130969210,
		2130969211,
		2130969213,
		2130969258,
		2130969268,
		2130969269
	};
	public static int[] styleable41 = {
		2130968635,
		2130968927,
		2130968928,
		2130968929,
		2130968930,
		2130968931,
		2130968932,
		2130968934,
		2130968935
	};
	public static int[] styleable42 = {
		2130968633,
		2130968634,
		2130968660,
		2130968826,
		2130968984,
		2130969113,
		2130969579,
		2130969722
	};
	/**
	 * A single id, 2130969001. It also appears in styleable1, styleable21, styleable44 and
	 * styleable46 at positions 12, 1, 1 and 4.
	 */
	public static int[] styleable43 = {
		2130969001
	};
	public static int[] styleable44 = {
		2130968817,
		2130969001,
		2130969039,
		2130969126,
		2130969561,
		2130969566
	};
	/**
	 * Two ids. styleable47 holds only the first, so index 0 gives the same id in both arrays, but
	 * index 1 is valid only here.
	 */
	public static int[] styleable45 = {
		2130968664,
		2130968665
	};
	public static int[] styleable46 = {
		16842766,
		2130968652,
		2130968653,
		2130968675,
		2130969001,
		2130969017,
		2130969053,
		2130969054,
		2130969126,
		2130969137,
		2130969371,
		2130969507,
		2130969526,
		2130969550,
		2130969553,
		2130969561,
		2130969785
	};
	public static int[] styleable47 = {
		2130968664
	};
	public static int[] styleable48 = {
		2130969187,
		2130969286
	};
	public static int[] styleable49 = {
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969105
	};
	public static int[] styleable50 = {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969097,
		2130969106,
		2130969107,
		2130969108,
		2130969783
	};
	public static int[] styleable51 = {
		16843017,
		16843264,
		2130969110
	};
	/**
	 * Three ids. styleable53 drops the middle one, so 16842961 is at index 2 here and at index 1
	 * there.
	 */
	public static int[] styleable52 = {
		16842755,
		16842960,
		16842961
	};
	public static int[] styleable53 = {
		16842755,
		16842961
	};
	public static int[] styleable54 = {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static int[] styleable55 = {
		16843173,
		16844052
	};
	public static int[] styleable56 = {
		2130968626,
		2130968693,
		2130968904,
		2130968924,
		2130969454,
		2130969527,
		2130969528,
		2130969529,
		2130969794
	};
	/**
	 * Seven ids that reappear in order inside styleable23. See that array for the offset of 13.
	 */
	public static int[] styleable57 = {
		2130969326,
		2130969327,
		2130969328,
		2130969456,
		2130969458,
		2130969459,
		2130969462
	};
	/**
	 * Eighteen ids. styleable129 equals its entries from index 1 to index 11, so styleable129[i]
	 * equals styleable58[i + 1].
	 */
	public static int[] styleable58 = {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968926,
		2130969112,
		2130969426,
		2130969428,
		2130969776,
		2130969778
	};
	/**
	 * Twenty ids, identical to styleable61 through index 15. From index 16 they differ: this array
	 * ends 2130969796 to 2130969799, while styleable61 ends 2130969795 to 2130969798. Index 16
	 * therefore yields 2130969796 here and 2130969795 there.
	 */
	public static int[] styleable59 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968926,
		2130969112,
		2130969426,
		2130969428,
		2130969776,
		2130969778,
		2130969796,
		2130969797,
		2130969798,
		2130969799
	};
	public static int[] styleable60 = {
		2130968926,
		2130968979,
		2130969112,
		2130969196,
		2130969428,
		2130969471,
		2130969473,
		2130969474,
		2130969475,
		2130969476,
		2130969573,
		2130969776
	};
	public static int[] styleable61 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968926,
		2130969112,
		2130969426,
		2130969428,
		2130969776,
		2130969778,
		2130969795,
		2130969796,
		2130969797,
		2130969798
	};
	public static int[] styleable62 = {
		2130969112,
		2130969428,
		2130969429,
		2130969430,
		2130969445,
		2130969447,
		2130969448,
		2130969780,
		2130969781,
		2130969782
	};
	/**
	 * Sixty-eight ids. It is long enough for attrIndex98's 66, which yields 2130969400 here. Its
	 * run from 2130969216 to 2130969266 omits 2130969247 even though styleable35 includes it.
	 */
	public static int[] styleable63 = {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968661,
		2130968662,
		2130968663,
		2130968762,
		2130968885,
		2130968886,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969259,
		2130969260,
		2130969261,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969370,
		2130969374,
		2130969400,
		2130969404
	};
	/**
	 * Nine ascending ids. 16842948 is at index 1 here but at index 0 in styleable35, styleable36,
	 * styleable38, styleable63 and styleable134.
	 */
	public static int[] styleable64 = {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130968959,
		2130968964,
		2130969375,
		2130969560
	};
	public static int[] styleable65 = {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static int[] styleable66 = {
		2130969151,
		2130969155
	};
	public static int[] styleable67 = {
		16843436,
		16843437
	};
	public static int[] styleable68 = {
		2130968645,
		2130968646,
		2130968647,
		2130968648
	};
	public static int[] styleable69 = {
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334
	};
	public static int[] styleable70 = {
		16843296,
		2130969567,
		2130969568
	};
	public static int[] styleable71 = {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968652,
		2130968653,
		2130968912,
		2130969001,
		2130969138,
		2130969140,
		2130969141,
		2130969142,
		2130969145,
		2130969146,
		2130969526,
		2130969550,
		2130969553,
		2130969608,
		2130969609
	};
	/**
	 * Three ids, two of them shared with styleable27 at different positions.
	 */
	public static int[] styleable72 = {
		2130968768,
		2130969546,
		2130969572
	};
	public static int[] styleable73 = {
		16843277,
		2130968937,
		2130968938,
		2130968939,
		2130968940,
		2130969442,
		2130969516,
		2130969815,
		2130969816,
		2130969817
	};
	public static int[] styleable74 = {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969168,
		2130969180,
		2130969181,
		2130969188,
		2130969189,
		2130969193
	};
	public static int[] styleable75 = {
		16843237,
		2130968711,
		2130968770,
		2130968772,
		2130968773,
		2130968774,
		2130968775,
		2130969526,
		2130969550,
		2130969553,
		2130969601,
		2130969608,
		2130969609
	};
	/**
	 * Three ids whose last one, 2130969786, moves with the array: it is at index 2 here, index 1
	 * in styleable78 and index 0 in styleable120.
	 */
	public static int[] styleable76 = {
		2130968706,
		2130968761,
		2130969786
	};
	public static int[] styleable77 = {
		2130968960,
		2130968962,
		2130968963,
		2130968965,
		2130969205
	};
	public static int[] styleable78 = {
		2130968706,
		2130969786
	};
	/**
	 * The same two ids that close styleable23. Only 0 and 1 are valid indices.
	 */
	public static int[] styleable79 = {
		2130969550,
		2130969553
	};
	/**
	 * Three ids that match styleable81 except for the first entry. Index 0 gives different ids in
	 * the two arrays, while indices 1 and 2 give the same ones.
	 */
	public static int[] styleable80 = {
		16843958,
		16844159,
		2130969285
	};
	public static int[] styleable81 = {
		16842804,
		16844159,
		2130969285
	};
	public static int[] styleable82 = {
		2130968805,
		2130969197
	};
	public static int[] styleable83 = {
		2130969304,
		2130969306,
		2130969435,
		2130969617,
		2130969741
	};
	/**
	 * Six ids. styleable85 contains all six, but not at the same positions: 16842766 is at 0 here
	 * and at 1 there.
	 */
	public static int[] styleable84 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * Twenty-three ids, mixing small and large values in ascending order.
	 */
	public static int[] styleable85 = {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968589,
		2130968609,
		2130968611,
		2130968625,
		2130968889,
		2130969145,
		2130969146,
		2130969444,
		2130969558,
		2130969761
	};
	public static int[] styleable86 = {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969506,
		2130969610
	};
	public static int[] styleable87 = {
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410
	};
	public static int[] styleable88 = {
		2130968628,
		2130968979,
		2130969425,
		2130969427,
		2130969471,
		2130969776
	};
	public static int[] styleable89 = {
		2130969446,
		2130969449
	};
	public static int[] styleable90 = {
		2130968631,
		2130968925,
		2130969207,
		2130969411,
		2130969426,
		2130969562
	};
	public static int[] styleable91 = {
		2130968941,
		2130969208
	};
	public static int[] styleable92 = {
		2130969666,
		2130969667,
		2130969668
	};
	public static int[] styleable93 = {
		16843093,
		16843097,
		16843173,
		2130969325,
		2130969550
	};
	public static int[] styleable94 = {
		2130968652,
		2130969001,
		2130969166,
		2130969167,
		2130969172,
		2130969173,
		2130969177,
		2130969178,
		2130969179,
		2130969191,
		2130969192,
		2130969193,
		2130969203,
		2130969392
	};
	public static int[] styleable95 = {
		2130969118,
		2130969175,
		2130969393,
		2130969456,
		2130969462
	};
	/**
	 * Thirty-five ids. It opens with 16842931, which is also the sole entry of styleable2.
	 */
	public static int[] styleable96 = {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968678,
		2130968962,
		2130968963,
		2130968990,
		2130969001,
		2130969118,
		2130969167,
		2130969169,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969190,
		2130969193,
		2130969194,
		2130969392,
		2130969550,
		2130969553,
		2130969611,
		2130969612,
		2130969613,
		2130969614,
		2130969762
	};
	public static int[] styleable97 = {
		2130968802,
		2130969665
	};
	public static int[] styleable98 = {
		2130968976,
		2130968977,
		2130968978,
		2130969284,
		2130969366,
		2130969373,
		2130969431,
		2130969440,
		2130969450,
		2130969763,
		2130969764,
		2130969765
	};
	public static int[] styleable99 = {
		16843126,
		16843465,
		2130969453
	};
	/**
	 * A single id. Only index 0 is valid, so any nonzero field throws when used with it.
	 */
	public static int[] styleable100 = {
		2130969598
	};
	public static int[] styleable101 = {
		16842972,
		16843551,
		2130969247,
		2130969426,
		2130969792
	};
	/**
	 * Holds only 2130969357, which is at index 1 in styleable30.
	 */
	public static int[] styleable102 = {
		2130969357
	};
	public static int[] styleable103 = {
		2130969402,
		2130969788
	};
	public static int[] styleable104 = {
		2130969455,
		2130969461
	};
	/**
	 * Twelve ids, opening with 16842948 like several longer arrays.
	 */
	public static int[] styleable105 = {
		16842948,
		16842987,
		16842993,
		2130969055,
		2130969056,
		2130969057,
		2130969058,
		2130969059,
		2130969209,
		2130969525,
		2130969578,
		2130969589
	};
	public static int[] styleable106 = {
		2130969161
	};
	public static int[] styleable107 = {
		2130968671
	};
	public static int[] styleable108 = {
		16842970,
		16843039,
		16843296,
		16843364,
		2130968807,
		2130968881,
		2130968942,
		2130969115,
		2130969147,
		2130969206,
		2130969512,
		2130969513,
		2130969534,
		2130969535,
		2130969615,
		2130969624,
		2130969793
	};
	public static int[] styleable109 = {
		2130968907,
		2130968908,
		2130968909,
		2130968910,
		2130968911,
		2130968913,
		2130968914,
		2130968915,
		2130968916,
		2130968917
	};
	public static int[] styleable110 = {
		2130968896,
		2130968897,
		2130968898,
		2130968899,
		2130968900,
		2130968901,
		2130968902,
		2130969550,
		2130969553,
		2130969608,
		2130969609
	};
	/**
	 * Twenty-two ids. Indices 18 to 21 hold 2130969767 to 2130969771 except 2130969770.
	 */
	public static int[] styleable111 = {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969116,
		2130969117,
		2130969201,
		2130969202,
		2130969723,
		2130969724,
		2130969725,
		2130969726,
		2130969727,
		2130969731,
		2130969732,
		2130969733,
		2130969737,
		2130969767,
		2130969768,
		2130969769,
		2130969771
	};
	public static int[] styleable112 = {
		2130969575,
		2130969576,
		2130969577
	};
	public static int[] styleable113 = {
		16843039,
		2130968610,
		2130968629,
		2130968649,
		2130968652,
		2130968653,
		2130969001,
		2130969367
	};
	public static int[] styleable114 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969489
	};
	public static int[] styleable115 = {
		16842960,
		2130968887
	};
	/**
	 * Same contents as styleable8. See that array for how the two compare.
	 */
	public static int[] styleable116 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * One id, 16843161. It is also at index 1 of styleable9 and at index 0 of styleable10.
	 */
	public static int[] styleable117 = {
		16843161
	};
	public static int[] styleable118 = {
		2130968943
	};
	public static int[] styleable119 = {
		16843044,
		16843045,
		16843074,
		2130969564,
		2130969587,
		2130969629,
		2130969630,
		2130969634,
		2130969728,
		2130969729,
		2130969730,
		2130969766,
		2130969773,
		2130969774
	};
	public static int[] styleable120 = {
		2130969786
	};
	public static int[] styleable121 = {
		16842754,
		16842994,
		16843087
	};
	/**
	 * Twenty-six ascending ids from 2130969637 to 2130969664. The run skips 2130969659 and
	 * 2130969661, so position does not equal the id minus the first id past index 21.
	 */
	public static int[] styleable122 = {
		2130969637,
		2130969638,
		2130969639,
		2130969640,
		2130969641,
		2130969642,
		2130969643,
		2130969644,
		2130969645,
		2130969646,
		2130969647,
		2130969648,
		2130969649,
		2130969650,
		2130969651,
		2130969652,
		2130969653,
		2130969654,
		2130969655,
		2130969656,
		2130969657,
		2130969658,
		2130969660,
		2130969662,
		2130969663,
		2130969664
	};
	/**
	 * Sixteen ids. The last four match the tail of styleable17; see there for the offset.
	 */
	public static int[] styleable123 = {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969098,
		2130969107,
		2130969669,
		2130969718
	};
	public static int[] styleable124 = {
		2130969713
	};
	/**
	 * Sixty-seven ids, so valid indices run from 0 to 66. attrIndex98 reads its last entry,
	 * 2130969623.
	 */
	public static int[] styleable125 = {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968682,
		2130968683,
		2130968684,
		2130968685,
		2130968686,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968691,
		2130968692,
		2130968918,
		2130968919,
		2130968920,
		2130968921,
		2130968922,
		2130968923,
		2130969009,
		2130969010,
		2130969011,
		2130969012,
		2130969013,
		2130969014,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969030,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969466,
		2130969467,
		2130969468,
		2130969469,
		2130969470,
		2130969481,
		2130969482,
		2130969483,
		2130969503,
		2130969504,
		2130969505,
		2130969550,
		2130969553,
		2130969591,
		2130969592,
		2130969593,
		2130969594,
		2130969595,
		2130969621,
		2130969622,
		2130969623
	};
	public static int[] styleable126 = {
		16842804,
		2130969015,
		2130969016
	};
	/**
	 * Thirty ids. Indices 5 to 10 hold 2130968890 to 2130968895, the same six ids found at indices
	 * 3 to 8 of styleable1.
	 */
	public static int[] styleable127 = {
		16842927,
		16843072,
		2130968700,
		2130968815,
		2130968816,
		2130968890,
		2130968891,
		2130968892,
		2130968893,
		2130968894,
		2130968895,
		2130969303,
		2130969305,
		2130969368,
		2130969392,
		2130969433,
		2130969434,
		2130969489,
		2130969616,
		2130969618,
		2130969619,
		2130969740,
		2130969744,
		2130969745,
		2130969746,
		2130969747,
		2130969748,
		2130969749,
		2130969751,
		2130969752
	};
	public static int[] styleable128 = {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968652
	};
	/**
	 * Eleven ids that copy styleable58 shifted down by one place.
	 */
	public static int[] styleable129 = {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840
	};
	public static int[] styleable130 = {
		16842960,
		2130968642,
		2130968883,
		2130968884,
		2130968995,
		2130969208,
		2130969423,
		2130969471,
		2130969590,
		2130969775,
		2130969777
	};
	public static int[] styleable131 = {
		2130968887,
		2130969521,
		2130969522,
		2130969523,
		2130969524
	};
	public static int[] styleable132 = {
		16842752,
		16842970,
		2130969457,
		2130969460,
		2130969720
	};
	public static int[] styleable133 = {
		16842964,
		2130968652,
		2130968653
	};
	/**
	 * A single id, 16842948, which opens several much longer arrays.
	 */
	public static int[] styleable134 = {
		16842948
	};
	/**
	 * Three ids. 16842960 also opens styleable9, styleable115 and styleable130, and sits at index
	 * 1 of styleable52 and styleable84.
	 */
	public static int[] styleable135 = {
		16842960,
		16842994,
		16842995
	};
}
