/*
 * Holds fixed integer identifiers, one public static final int per name, grouped into nested
 * classes by kind: anim, attr, bool, color, dimen, drawable, id, integer, layout, string, style
 * and styleable. No method runs and no state changes, because every field is a compile-time
 * constant set from a literal. Code that reads one of these fields gets the number copied into its
 * own class file when it is compiled. Numbering starts at 1 in anim and climbs class by class up
 * to 1998 in styleable, and each class takes its own unbroken range. Inside each class the names
 * are sorted as text, and outside styleable the values rise in that same order.
 */
package com.telvora.sdk;

/**
 * Declared final and holding nothing but nested classes, so it carries no instance state. Callers
 * reach a value through two qualifiers, as in R2.string.app_name. The nested class name is what
 * separates fields that share a simple name across kinds: R2.attr.icon is 149 while R2.id.icon is
 * 1031. Because each field is a constant variable, reading one does not load or initialise the
 * nested class that declares it. The compiler puts the literal straight into the reading code
 * instead.
 */
public final class R2 {
	/**
	 * Takes the values 1 through 21, one per field, in the text order of the names. No field
	 * anywhere in this file holds 0. A caller can therefore keep 0 in an int to mean that no
	 * identifier was chosen, and it will never equal an anim value or a value from any other
	 * nested class. The next class, attr, starts at 22, directly after the last value here.
	 */
	public static final class anim {
		/**
		 * Opens the whole numbering at 1. Each literal stands on its own, with nothing that
		 * computes it from the one above. Adding a field here would mean editing every later value
		 * by hand to keep the class ranges from overlapping. Callers already compiled against the
		 * old numbers keep those old numbers until they are compiled again, because the values
		 * were copied into them.
		 */
		public static final int abc_fade_in = 1;
		public static final int abc_fade_out = 2;
		public static final int abc_grow_fade_in_from_bottom = 3;
		public static final int abc_popup_enter = 4;
		public static final int abc_popup_exit = 5;
		public static final int abc_shrink_fade_out_from_bottom = 6;
		/**
		 * Neighbours here sit together only because their names sort together. Nothing in the
		 * numbers ties an entering animation to its leaving partner: abc_slide_in_bottom is 7,
		 * abc_slide_in_top is 8, and abc_slide_out_bottom is 9. Code that wants the leaving
		 * partner of an entering value cannot get it by adding a fixed step.
		 */
		public static final int abc_slide_in_bottom = 7;
		public static final int abc_slide_in_top = 8;
		public static final int abc_slide_out_bottom = 9;
		public static final int abc_slide_out_top = 10;
		public static final int author_rotate = 11;
		public static final int scale_in = 12;
		public static final int scale_out = 13;
		public static final int tds_common_anim_loading = 14;
		/**
		 * The land_ names sort ahead of the port_ names because "l" comes before "p". That puts
		 * the two land entries at 15 and 16 and the two port entries at 17 and 18. Inside each
		 * pair, slide_in comes one below slide_out.
		 */
		public static final int tds_common_slide_sheet_land_slide_in = 15;
		public static final int tds_common_slide_sheet_land_slide_out = 16;
		public static final int tds_common_slide_sheet_port_slide_in = 17;
		public static final int tds_common_slide_sheet_port_slide_out = 18;
		public static final int tds_common_tap_toast_enter = 19;
		public static final int tds_common_tap_toast_exit = 20;

		/**
		 * The blank line above does not break the numbering. The field before it holds 20 and this
		 * one holds 21, the highest anim value, and attr picks up at 22.
		 */
		public static final int umcsdk_anim_loading = 21;
	}

	/**
	 * Holds 251 identifiers, 22 through 272. Many of these names come back in styleable with a
	 * group prefix, such as actionBarDivider here at 22 and Theme_actionBarDivider there at 1855.
	 * The two numbers are separate constants with no formula between them. Code must therefore
	 * take the field from whichever class its consumer expects, rather than converting one number
	 * into the other.
	 */
	public static final class attr {
		/**
		 * Matches styleable's Theme_actionBarDivider at 1855, a gap of 1833. The same gap holds
		 * for the next few names: actionButtonStyle 33 against 1866, and actionDropDownStyle 34
		 * against 1867. It does not hold for the whole list, as the entry at actionLayout below
		 * shows.
		 */
		public static final int actionBarDivider = 22;
		public static final int actionBarItemBackground = 23;
		public static final int actionBarPopupTheme = 24;
		public static final int actionBarSize = 25;
		public static final int actionBarSplitStyle = 26;
		public static final int actionBarStyle = 27;
		public static final int actionBarTabBarStyle = 28;
		public static final int actionBarTabStyle = 29;
		public static final int actionBarTabTextStyle = 30;
		public static final int actionBarTheme = 31;
		public static final int actionBarWidgetTheme = 32;
		public static final int actionButtonStyle = 33;
		public static final int actionDropDownStyle = 34;
		/**
		 * Has no Theme_ twin in styleable. Because of that, the gap between attr values and Theme_
		 * values drops from 1833 to 1832 right after this line: actionMenuTextAppearance is 36
		 * here and 1868 as Theme_actionMenuTextAppearance. By windowNoTitle at the end of this
		 * class the gap has fallen to 1690 (272 against 1962). A fixed offset between the two
		 * classes therefore cannot be relied on.
		 */
		public static final int actionLayout = 35;
		public static final int actionMenuTextAppearance = 36;
		public static final int actionMenuTextColor = 37;
		public static final int actionModeBackground = 38;
		public static final int actionModeCloseButtonStyle = 39;
		public static final int actionModeCloseDrawable = 40;
		public static final int actionModeCopyDrawable = 41;
		public static final int actionModeCutDrawable = 42;
		public static final int actionModeFindDrawable = 43;
		public static final int actionModePasteDrawable = 44;
		public static final int actionModePopupWindowStyle = 45;
		public static final int actionModeSelectAllDrawable = 46;
		public static final int actionModeShareDrawable = 47;
		public static final int actionModeSplitBackground = 48;
		public static final int actionModeStyle = 49;
		public static final int actionModeWebSearchDrawable = 50;
		public static final int actionOverflowButtonStyle = 51;
		public static final int actionOverflowMenuStyle = 52;
		public static final int actionProviderClass = 53;
		public static final int actionViewClass = 54;
		public static final int activityChooserViewStyle = 55;
		public static final int alertDialogButtonGroupStyle = 56;
		public static final int alertDialogCenterButtons = 57;
		public static final int alertDialogStyle = 58;
		public static final int alertDialogTheme = 59;
		/**
		 * Comes back as FlexboxLayout_alignContent at 1705 in styleable, a gap of 1645 to this
		 * value of 60. Here it sits among names starting with "al", while in styleable it leads
		 * the FlexboxLayout group. Fields that are neighbours in one class are generally not
		 * neighbours in the other.
		 */
		public static final int alignContent = 60;
		public static final int alignItems = 61;
		/**
		 * The bare name alpha also appears as ColorStateListItem_alpha (1691) in styleable. It
		 * sits right next to ColorStateListItem_android_alpha (1692), which has no field of its
		 * own in this class. No attr name carries the android_ prefix, so those styleable entries
		 * have no attr counterpart at all.
		 */
		public static final int alpha = 62;
		public static final int arrowHeadLength = 63;
		public static final int arrowShaftLength = 64;
		public static final int autoCompleteTextViewStyle = 65;
		public static final int background = 66;
		public static final int backgroundSplit = 67;
		public static final int backgroundStacked = 68;
		public static final int backgroundTint = 69;
		public static final int backgroundTintMode = 70;
		public static final int barLength = 71;
		public static final int borderlessButtonStyle = 72;
		public static final int buttonBarButtonStyle = 73;
		public static final int buttonBarNegativeButtonStyle = 74;
		public static final int buttonBarNeutralButtonStyle = 75;
		public static final int buttonBarPositiveButtonStyle = 76;
		public static final int buttonBarStyle = 77;
		public static final int buttonPanelSideLayout = 78;
		public static final int buttonStyle = 79;
		public static final int buttonStyleSmall = 80;
		public static final int buttonTint = 81;
		public static final int buttonTintMode = 82;
		public static final int checkboxStyle = 83;
		public static final int checkedTextViewStyle = 84;
		public static final int closeIcon = 85;
		public static final int closeItemLayout = 86;
		public static final int collapseContentDescription = 87;
		public static final int collapseIcon = 88;
		/**
		 * This is the int field R2.attr.color, not the nested class R2.color declared further
		 * down. From outside, R2.color.black still resolves to the class, because R2 itself
		 * declares no field named color. Inside attr's own body, though, the simple name color
		 * means this int, since Java prefers a variable over a type with the same name. The same
		 * bare name also shows up as DrawerArrowToggle_color at 1700 in styleable.
		 */
		public static final int color = 89;
		public static final int colorAccent = 90;
		public static final int colorButtonNormal = 91;
		public static final int colorControlActivated = 92;
		public static final int colorControlHighlight = 93;
		public static final int colorControlNormal = 94;
		public static final int colorPrimary = 95;
		public static final int colorPrimaryDark = 96;
		public static final int colorSwitchThumbNormal = 97;
		public static final int commitIcon = 98;
		public static final int contentInsetEnd = 99;
		public static final int contentInsetLeft = 100;
		public static final int contentInsetRight = 101;
		public static final int contentInsetStart = 102;
		public static final int controlBackground = 103;
		public static final int customNavigationLayout = 104;
		public static final int defaultQueryHint = 105;
		public static final int dialogPreferredPadding = 106;
		public static final int dialogTheme = 107;
		public static final int displayOptions = 108;
		public static final int divider = 109;
		public static final int dividerDrawable = 110;
		public static final int dividerDrawableHorizontal = 111;
		public static final int dividerDrawableVertical = 112;
		public static final int dividerHorizontal = 113;
		public static final int dividerPadding = 114;
		public static final int dividerVertical = 115;
		public static final int drawableSize = 116;
		public static final int drawerArrowStyle = 117;
		public static final int dropDownListViewStyle = 118;
		public static final int dropdownListPreferredItemHeight = 119;
		public static final int editTextBackground = 120;
		public static final int editTextColor = 121;
		public static final int editTextStyle = 122;
		public static final int elevation = 123;
		public static final int expandActivityOverflowButtonDrawable = 124;
		public static final int fastScrollEnabled = 125;
		public static final int fastScrollHorizontalThumbDrawable = 126;
		public static final int fastScrollHorizontalTrackDrawable = 127;
		public static final int fastScrollVerticalThumbDrawable = 128;
		public static final int fastScrollVerticalTrackDrawable = 129;
		public static final int flexDirection = 130;
		public static final int flexWrap = 131;
		public static final int font = 132;
		public static final int fontProviderAuthority = 133;
		public static final int fontProviderCerts = 134;
		public static final int fontProviderFetchStrategy = 135;
		/**
		 * An identifier, not a duration. The 136 held here is only this field's place in the
		 * numbering and carries no unit of time. Its styleable counterpart,
		 * FontFamily_fontProviderFetchTimeout, is a different number again, 1730.
		 */
		public static final int fontProviderFetchTimeout = 136;
		public static final int fontProviderPackage = 137;
		public static final int fontProviderQuery = 138;
		public static final int fontProviderSystemFontFamily = 139;
		public static final int fontStyle = 140;
		public static final int fontVariationSettings = 141;
		public static final int fontWeight = 142;
		public static final int gapBetweenBars = 143;
		public static final int goIcon = 144;
		/**
		 * One attr name can pair with more than one styleable entry. height appears there as
		 * ActionBar_height (1655) and as ActionMode_height (1676), two separate numbers, while
		 * this field stays 145. Choosing between them depends on which group the consumer reads,
		 * not on this value.
		 */
		public static final int height = 145;
		public static final int hideOnContentScroll = 146;
		public static final int homeAsUpIndicator = 147;
		public static final int homeLayout = 148;
		/**
		 * Shares its simple name with id.icon (1031). If code statically imports the members of
		 * both attr and id on demand, a bare icon becomes ambiguous and fails to compile where it
		 * is used. Such code has to write the qualified form.
		 */
		public static final int icon = 149;
		public static final int iconifiedByDefault = 150;
		public static final int indeterminateProgressStyle = 151;
		public static final int initialActivityCount = 152;
		public static final int isLightTheme = 153;
		public static final int itemPadding = 154;
		public static final int justifyContent = 155;
		/**
		 * A name that is a prefix of another sorts ahead of it, so layout at 156 comes before
		 * layoutManager at 157 and before every layout_ entry.
		 */
		public static final int layout = 156;
		/**
		 * Sorts ahead of layout_alignSelf (158) because names are compared character by character
		 * in character-code order. The uppercase M has a lower code than the underscore. The same
		 * rule places a camel-case continuation of a stem before an underscore-joined one.
		 */
		public static final int layoutManager = 157;
		public static final int layout_alignSelf = 158;
		public static final int layout_flexBasisPercent = 159;
		public static final int layout_flexGrow = 160;
		public static final int layout_flexShrink = 161;
		public static final int layout_maxHeight = 162;
		public static final int layout_maxWidth = 163;
		public static final int layout_minHeight = 164;
		public static final int layout_minWidth = 165;
		public static final int layout_order = 166;
		/**
		 * Ends the ten layout_ fields, 158 through 167. They pair one-to-one and in the same order
		 * with styleable's FlexboxLayout_Layout_ entries 1717 through 1726, a steady gap of 1559.
		 * For example, layout_alignSelf is 158 here and 1717 there, and layout_wrapBefore is 167
		 * here and 1726 there.
		 */
		public static final int layout_wrapBefore = 167;
		public static final int listChoiceBackgroundIndicator = 168;
		public static final int listDividerAlertDialog = 169;
		public static final int listItemLayout = 170;
		public static final int listLayout = 171;
		public static final int listPopupWindowStyle = 172;
		public static final int listPreferredItemHeight = 173;
		public static final int listPreferredItemHeightLarge = 174;
		public static final int listPreferredItemHeightSmall = 175;
		public static final int listPreferredItemPaddingLeft = 176;
		public static final int listPreferredItemPaddingRight = 177;
		public static final int logo = 178;
		public static final int logoDescription = 179;
		public static final int maxButtonHeight = 180;
		/**
		 * Pairs with styleable's FlexboxLayout_maxLine at 1713, a gap of 1532 to this 181. That
		 * differs from the 1559 gap of the nearby layout_ fields, so even fields headed to the
		 * same styleable group do not share one offset.
		 */
		public static final int maxLine = 181;
		public static final int measureWithLargestChild = 182;
		public static final int multiChoiceItemLayout = 183;
		public static final int navigationContentDescription = 184;
		public static final int navigationIcon = 185;
		public static final int navigationMode = 186;
		public static final int nestedScrollViewStyle = 187;
		public static final int overlapAnchor = 188;
		public static final int paddingEnd = 189;
		/**
		 * paddingEnd at 189 and paddingStart at 190 pair with styleable's View_paddingEnd (1990)
		 * and View_paddingStart (1991). There they sit between View_android_theme (1989) and
		 * View_theme (1992), not next to any of their neighbours from this class.
		 */
		public static final int paddingStart = 190;
		public static final int panelBackground = 191;
		public static final int panelMenuListTheme = 192;
		public static final int panelMenuListWidth = 193;
		public static final int popupMenuStyle = 194;
		public static final int popupTheme = 195;
		public static final int popupWindowStyle = 196;
		public static final int preserveIconSpacing = 197;
		public static final int progressBarPadding = 198;
		public static final int progressBarStyle = 199;
		public static final int queryBackground = 200;
		public static final int queryHint = 201;
		/**
		 * Pairs with Capability_queryPatterns at 1689 in styleable. That group holds two entries,
		 * and the second, Capability_shortcutMatchRequired at 1690, pairs with
		 * shortcutMatchRequired at 212 here. These are two consecutive values in each class, with
		 * a gap of 1487.
		 */
		public static final int queryPatterns = 202;
		public static final int radioButtonStyle = 203;
		public static final int ratingBarStyle = 204;
		public static final int recyclerViewStyle = 205;
		public static final int reverseLayout = 206;
		public static final int searchHintIcon = 207;
		public static final int searchIcon = 208;
		public static final int searchViewStyle = 209;
		public static final int selectableItemBackground = 210;
		public static final int selectableItemBackgroundBorderless = 211;
		public static final int shortcutMatchRequired = 212;
		public static final int showAsAction = 213;
		public static final int showDivider = 214;
		public static final int showDividerHorizontal = 215;
		public static final int showDividerVertical = 216;
		public static final int showDividers = 217;
		public static final int showText = 218;
		public static final int singleChoiceItemLayout = 219;
		public static final int spanCount = 220;
		public static final int spinBars = 221;
		public static final int spinnerDropDownItemStyle = 222;
		public static final int spinnerStyle = 223;
		public static final int splitTrack = 224;
		public static final int stackFromEnd = 225;
		/**
		 * The only attr feeding the one-entry styleable group PopupWindowBackgroundState, where it
		 * is 1806. That group is declared before PopupWindow_ in styleable's text order even
		 * though its number is higher.
		 */
		public static final int state_above_anchor = 226;
		public static final int submitBackground = 227;
		public static final int subtitle = 228;
		public static final int subtitleTextAppearance = 229;
		public static final int subtitleTextColor = 230;
		public static final int subtitleTextStyle = 231;
		public static final int suggestionRowLayout = 232;
		public static final int switchMinWidth = 233;
		public static final int switchPadding = 234;
		public static final int switchStyle = 235;
		public static final int switchTextAppearance = 236;
		public static final int textAllCaps = 237;
		public static final int textAppearanceLargePopupMenu = 238;
		public static final int textAppearanceListItem = 239;
		public static final int textAppearanceListItemSmall = 240;
		public static final int textAppearanceSearchResultSubtitle = 241;
		public static final int textAppearanceSearchResultTitle = 242;
		public static final int textAppearanceSmallPopupMenu = 243;
		public static final int textColorAlertDialogListItem = 244;
		public static final int textColorSearchUrl = 245;
		/**
		 * The bare name theme also appears in styleable as View_theme (1992). That sits three
		 * places above View_android_theme (1989), which has no attr field here. Both are distinct
		 * from this 246.
		 */
		public static final int theme = 246;
		public static final int thickness = 247;
		public static final int thumbTextPadding = 248;
		/**
		 * The stem title carries four different numbers across the file: 249 here, id.title 1135,
		 * ActionBar_title 1669 and Toolbar_title 1980. None of them can be computed from another,
		 * so each use site has to name the class it means.
		 */
		public static final int title = 249;
		public static final int titleMarginBottom = 250;
		public static final int titleMarginEnd = 251;
		public static final int titleMarginStart = 252;
		public static final int titleMarginTop = 253;
		public static final int titleMargins = 254;
		public static final int titleTextAppearance = 255;
		public static final int titleTextColor = 256;
		public static final int titleTextStyle = 257;
		public static final int toolbarNavigationButtonStyle = 258;
		public static final int toolbarStyle = 259;
		public static final int track = 260;
		/**
		 * Pairs with two styleable entries: FontFamilyFont_ttcIndex (1743) and
		 * FontFamilyFont_android_ttcIndex (1738). The android_ form sorts and numbers first inside
		 * that group. The plain form follows five places later, after the other android_ entries.
		 */
		public static final int ttcIndex = 261;
		public static final int voiceIcon = 262;
		public static final int windowActionBar = 263;
		public static final int windowActionBarOverlay = 264;
		public static final int windowActionModeOverlay = 265;
		public static final int windowFixedHeightMajor = 266;
		public static final int windowFixedHeightMinor = 267;
		public static final int windowFixedWidthMajor = 268;
		public static final int windowFixedWidthMinor = 269;
		public static final int windowMinWidthMajor = 270;
		public static final int windowMinWidthMinor = 271;
		/**
		 * The last attr value, 272, so bool begins at 273. Its styleable partner
		 * Theme_windowNoTitle is 1962. That puts the attr-to-Theme gap at 1690 here, against 1833
		 * at the top of this class.
		 */
		public static final int windowNoTitle = 272;
	}

	/**
	 * Seven int identifiers, 273 through 279, under a class named bool. Each field has type int,
	 * so none is a true or false setting. A test such as R2.bool.abc_action_bar_embed_tabs != 0 is
	 * true for all seven, whatever the name suggests.
	 */
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 273;
		public static final int abc_action_bar_embed_tabs_pre_jb = 274;
		/**
		 * Holds 275, a position in the numbering only. Whether anything is exclusive cannot be
		 * read from the value. The same is true of every field in this class.
		 */
		public static final int abc_action_bar_expanded_action_views_exclusive = 275;
		public static final int abc_config_actionMenuItemAllCaps = 276;
		public static final int abc_config_allowActionMenuItemTextWithIcon = 277;
		public static final int abc_config_closeDialogWhenTouchOutside = 278;
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 279;
	}

	/**
	 * Holds 230 identifiers, 280 through 509. Each is a plain position in this numbering, not a
	 * colour: black is 314 and white is 508 only because "b" sorts before "w". Comparing two of
	 * these values says nothing about brightness, hue or transparency.
	 */
	public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark = 280;
		public static final int abc_background_cache_hint_selector_material_light = 281;
		public static final int abc_color_highlight_material = 282;
		public static final int abc_input_method_navigation_guard = 283;
		public static final int abc_primary_text_disable_only_material_dark = 284;
		public static final int abc_primary_text_disable_only_material_light = 285;
		public static final int abc_primary_text_material_dark = 286;
		public static final int abc_primary_text_material_light = 287;
		public static final int abc_search_url_text = 288;
		public static final int abc_search_url_text_normal = 289;
		public static final int abc_search_url_text_pressed = 290;
		public static final int abc_search_url_text_selected = 291;
		public static final int abc_secondary_text_material_dark = 292;
		public static final int abc_secondary_text_material_light = 293;
		/**
		 * "dark" sorts before "light", so in the dark/light pairs of this class the dark entry
		 * sits one lower. Examples are 294 and 295 here, 298 and 299 for background_floating, and
		 * 316 and 317 for bright_foreground_disabled.
		 */
		public static final int accent_material_dark = 294;
		public static final int accent_material_light = 295;
		public static final int androidx_core_ripple_material_light = 296;
		public static final int androidx_core_secondary_text_default_material_light = 297;
		public static final int background_floating_material_dark = 298;
		public static final int background_floating_material_light = 299;
		public static final int background_material_dark = 300;
		public static final int background_material_light = 301;
		public static final int base_end_color_default = 302;
		public static final int base_end_color_pressed = 303;
		public static final int base_start_color_default = 304;
		public static final int base_start_color_pressed = 305;
		public static final int bg_deep = 306;
		public static final int bg_gray = 307;
		public static final int bg_guide = 308;
		public static final int bg_main = 309;
		public static final int bg_menu = 310;
		public static final int bg_pressed = 311;
		public static final int bg_white = 312;
		public static final int bill_tableview_text_color = 313;
		/**
		 * Black's 314 lies between blue-free names only by sorting. Here it follows
		 * bill_tableview_text_color at 313 and comes just before blue at 315. Its position carries
		 * no meaning beyond the alphabet.
		 */
		public static final int black = 314;
		public static final int blue = 315;
		public static final int bright_foreground_disabled_material_dark = 316;
		public static final int bright_foreground_disabled_material_light = 317;
		public static final int bright_foreground_inverse_material_dark = 318;
		public static final int bright_foreground_inverse_material_light = 319;
		public static final int bright_foreground_material_dark = 320;
		public static final int bright_foreground_material_light = 321;
		public static final int button_material_dark = 322;
		public static final int button_material_light = 323;
		public static final int color_error = 324;
		public static final int color_login = 325;
		public static final int color_right = 326;
		public static final int color_tip = 327;
		public static final int color_title_bg = 328;
		public static final int color_txt_tip = 329;
		public static final int common_bg = 330;
		public static final int common_bg_bright = 331;
		public static final int common_bg_line = 332;
		public static final int common_bg_transparent = 333;
		public static final int common_enable_gray = 334;
		public static final int common_list_header_bg = 335;
		public static final int common_main_black = 336;
		public static final int common_main_color = 337;
		public static final int common_main_color_blue = 338;
		public static final int common_main_color_red = 339;
		public static final int common_main_dark_color = 340;
		public static final int common_main_dark_color_blue = 341;
		public static final int common_main_dark_color_red = 342;
		public static final int common_main_gray = 343;
		public static final int common_main_gray_1 = 344;
		public static final int common_main_gray_2 = 345;
		public static final int common_main_white = 346;
		public static final int common_title_bg = 347;
		public static final int common_title_txt = 348;
		public static final int counter_grid_bg = 349;
		public static final int counter_item_text_disable = 350;
		public static final int counter_item_text_normal = 351;
		public static final int dim_foreground_disabled_material_dark = 352;
		public static final int dim_foreground_disabled_material_light = 353;
		public static final int dim_foreground_material_dark = 354;
		public static final int dim_foreground_material_light = 355;
		public static final int divider_common = 356;
		public static final int exit_bg_active = 357;
		public static final int foreground_material_dark = 358;
		public static final int foreground_material_light = 359;
		public static final int gray = 360;
		public static final int highlighted_text_material_dark = 361;
		public static final int highlighted_text_material_light = 362;
		public static final int hint = 363;
		public static final int hint_foreground_material_dark = 364;
		public static final int hint_foreground_material_light = 365;
		public static final int hyperlinks_second = 366;
		public static final int jdpay_background_combination_promotion_top = 367;
		public static final int jdpay_bg_content = 368;
		public static final int jdpay_combination_promotion = 369;
		public static final int jdpay_counter_main_color = 370;
		public static final int jdpay_cp_text_main_color = 371;
		public static final int jdpay_fail_red = 372;
		public static final int jdpay_free_activity_backgroup = 373;
		public static final int jdpay_free_check_text = 374;
		public static final int jdpay_key_bg = 375;
		public static final int jdpay_key_light_bg = 376;
		public static final int jdpay_key_text = 377;
		public static final int jdpay_line_divide = 378;
		public static final int jdpay_loading_text_color = 379;
		public static final int jdpay_new_user_create_success = 380;
		public static final int jdpay_option_press = 381;
		public static final int jdpay_pay_combination_by_installment = 382;
		public static final int jdpay_security_keyboard_devider = 383;
		public static final int jdpay_sms_check_bg = 384;
		public static final int jdpay_sms_check_txt = 385;
		public static final int jdpay_sms_main_txt = 386;
		public static final int jdpay_success_green = 387;
		public static final int jdpay_success_laber_txt = 388;
		public static final int jdpay_text_color_combination_change_channel = 389;
		public static final int jdpay_text_color_combination_promotion_top = 390;
		public static final int jdpay_txt_duration_common = 391;
		public static final int jdpay_txt_main = 392;
		public static final int jdpay_txt_secondary = 393;
		public static final int jdpay_txt_use_desc = 394;
		/**
		 * The drawable class declares a field with this exact name and gives it 865. The two are
		 * separate constants, so the nested class has to be written out wherever either could be
		 * meant. A static import of both classes' members would make the bare name ambiguous.
		 */
		public static final int jdpay_webview_progress_bg = 395;
		public static final int layout_bg_drawer = 396;
		public static final int layout_bg_drawer_item = 397;
		public static final int light = 398;
		public static final int line_divide = 399;
		public static final int line_normal = 400;
		public static final int line_pressed = 401;
		public static final int line_transefer = 402;
		public static final int listview_divider = 403;
		public static final int material_blue_grey_800 = 404;
		public static final int material_blue_grey_900 = 405;
		public static final int material_blue_grey_950 = 406;
		public static final int material_deep_teal_200 = 407;
		public static final int material_deep_teal_500 = 408;
		public static final int material_grey_100 = 409;
		public static final int material_grey_300 = 410;
		/**
		 * Numeric suffixes sort as text, not by size. material_grey_50 (411) comes after
		 * material_grey_300 (410) because the character 5 is compared against 3, and
		 * material_grey_600 follows at 412. Walking these shades in rising number order cannot be
		 * done by stepping the value.
		 */
		public static final int material_grey_50 = 411;
		public static final int material_grey_600 = 412;
		public static final int material_grey_800 = 413;
		public static final int material_grey_850 = 414;
		public static final int material_grey_900 = 415;
		public static final int menu_bg_normal = 416;
		public static final int menu_line = 417;
		public static final int menu_state_red_normal = 418;
		public static final int menu_state_red_pressed = 419;
		public static final int menu_txt_normal = 420;
		public static final int menu_txt_selected = 421;
		public static final int notification_action_color_filter = 422;
		public static final int notification_icon_bg_color = 423;
		public static final int page_indicator_dot_focused = 424;
		public static final int page_indicator_dot_normal = 425;
		public static final int pay_bg_content = 426;
		public static final int pay_bg_list_pressed = 427;
		public static final int pay_bg_main = 428;
		public static final int pay_bg_message = 429;
		public static final int pay_main_line = 430;
		public static final int pay_main_normal = 431;
		public static final int pay_txt_amount = 432;
		public static final int pay_txt_hint = 433;
		public static final int pay_txt_link = 434;
		public static final int pay_txt_main = 435;
		public static final int pay_txt_second = 436;
		public static final int pay_txt_title = 437;
		public static final int pay_txt_title_unenable = 438;
		public static final int pay_txt_unenable = 439;
		public static final int possible_result_points = 440;
		public static final int primary_dark_material_dark = 441;
		public static final int primary_dark_material_light = 442;
		public static final int primary_material_dark = 443;
		public static final int primary_material_light = 444;
		public static final int primary_text_default_material_dark = 445;
		public static final int primary_text_default_material_light = 446;
		public static final int primary_text_disabled_material_dark = 447;
		public static final int primary_text_disabled_material_light = 448;
		/**
		 * Holds 449 only as its place among names starting with "r", after
		 * primary_text_disabled_material_light at 448 and before result_view at 450.
		 */
		public static final int red = 449;
		public static final int result_view = 450;
		public static final int ripple_material_dark = 451;
		public static final int ripple_material_light = 452;
		public static final int rounded_container_border = 453;
		public static final int scan_order_txt = 454;
		public static final int secondary_text_default_material_dark = 455;
		public static final int secondary_text_default_material_light = 456;
		public static final int secondary_text_disabled_material_dark = 457;
		public static final int secondary_text_disabled_material_light = 458;
		public static final int security_realname_bg = 459;
		public static final int setHead = 460;
		public static final int status_bar_bg = 461;
		public static final int switch_thumb_disabled_material_dark = 462;
		public static final int switch_thumb_disabled_material_light = 463;
		public static final int switch_thumb_material_dark = 464;
		public static final int switch_thumb_material_light = 465;
		public static final int switch_thumb_normal_material_dark = 466;
		public static final int switch_thumb_normal_material_light = 467;
		public static final int tab_bar_textcolor_active = 468;
		public static final int tab_bar_textcolor_normal = 469;
		public static final int tableview_item_des_color = 470;
		public static final int tableview_item_title_color = 471;
		public static final int tabview_text = 472;
		public static final int text_color_default = 473;
		public static final int text_color_pressed = 474;
		public static final int tip_bottom_line = 475;
		/**
		 * A bare name sorts ahead of every longer name built on it. transparent is 476, followed
		 * by transparent_background (477), transparent_black (478) and the other transparent_
		 * variants up to transparent_white_half at 484.
		 */
		public static final int transparent = 476;
		public static final int transparent_background = 477;
		public static final int transparent_black = 478;
		public static final int transparent_black_deep = 479;
		public static final int transparent_black_light = 480;
		/**
		 * The trailing 1 makes this a separate field, at 481. It sorts right after
		 * transparent_black_light at 480, because a name that is a prefix of another goes first.
		 */
		public static final int transparent_black_light1 = 481;
		public static final int transparent_five_black = 482;
		public static final int transparent_white = 483;
		public static final int transparent_white_half = 484;
		public static final int txt_amount = 485;
		public static final int txt_disable = 486;
		public static final int txt_first_title = 487;
		public static final int txt_highlight = 488;
		public static final int txt_hyperlinks = 489;
		public static final int txt_income = 490;
		public static final int txt_kuang_edit = 491;
		public static final int txt_main = 492;
		public static final int txt_main_normal = 493;
		public static final int txt_main_pressed = 494;
		public static final int txt_outlay = 495;
		public static final int txt_secondary = 496;
		public static final int txt_title = 497;
		public static final int txt_title_light = 498;
		public static final int txt_title_transfer = 499;
		public static final int txt_title_weak = 500;
		public static final int txt_warnning = 501;
		public static final int txt_white = 502;
		public static final int viewfinder_frame = 503;
		public static final int viewfinder_laser = 504;
		public static final int viewfinder_mask = 505;
		public static final int weak = 506;
		/**
		 * Shares its full name with style.welcome, which is 1643. The two numbers 507 and 1643
		 * belong to different nested classes and mean nothing to each other.
		 */
		public static final int welcome = 507;
		public static final int white = 508;
		/**
		 * The last colour value, 509. The dimen class continues at 510.
		 */
		public static final int wpay = 509;
	}

	/**
	 * Holds 284 identifiers, 510 through 793. Each is a position in the numbering, not a
	 * measurement. border_size is 576 and key_height is 680 whatever size their names suggest, and
	 * neither number carries a unit.
	 */
	public static final class dimen {
		public static final int abc_action_bar_content_inset_material = 510;
		public static final int abc_action_bar_default_height_material = 511;
		public static final int abc_action_bar_default_padding_end_material = 512;
		public static final int abc_action_bar_default_padding_start_material = 513;
		public static final int abc_action_bar_icon_vertical_padding_material = 514;
		public static final int abc_action_bar_overflow_padding_end_material = 515;
		public static final int abc_action_bar_overflow_padding_start_material = 516;
		public static final int abc_action_bar_progress_bar_size = 517;
		public static final int abc_action_bar_stacked_max_height = 518;
		public static final int abc_action_bar_stacked_tab_max_width = 519;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 520;
		public static final int abc_action_bar_subtitle_top_margin_material = 521;
		public static final int abc_action_button_min_height_material = 522;
		public static final int abc_action_button_min_width_material = 523;
		public static final int abc_action_button_min_width_overflow_material = 524;
		public static final int abc_alert_dialog_button_bar_height = 525;
		public static final int abc_button_inset_horizontal_material = 526;
		public static final int abc_button_inset_vertical_material = 527;
		public static final int abc_button_padding_horizontal_material = 528;
		public static final int abc_button_padding_vertical_material = 529;
		public static final int abc_config_prefDialogWidth = 530;
		public static final int abc_control_corner_material = 531;
		public static final int abc_control_inset_material = 532;
		public static final int abc_control_padding_material = 533;
		public static final int abc_dialog_list_padding_vertical_material = 534;
		public static final int abc_dialog_min_width_major = 535;
		public static final int abc_dialog_min_width_minor = 536;
		public static final int abc_dialog_padding_material = 537;
		public static final int abc_dialog_padding_top_material = 538;
		/**
		 * Sits in dimen though its name speaks of alpha. Like every field here it is only an int
		 * identifier, and it holds 539, not a fraction between 0 and 1.
		 */
		public static final int abc_disabled_alpha_material_dark = 539;
		public static final int abc_disabled_alpha_material_light = 540;
		public static final int abc_dropdownitem_icon_width = 541;
		public static final int abc_dropdownitem_text_padding_left = 542;
		public static final int abc_dropdownitem_text_padding_right = 543;
		public static final int abc_edit_text_inset_bottom_material = 544;
		public static final int abc_edit_text_inset_horizontal_material = 545;
		public static final int abc_edit_text_inset_top_material = 546;
		public static final int abc_floating_window_z = 547;
		public static final int abc_list_item_padding_horizontal_material = 548;
		public static final int abc_panel_menu_list_width = 549;
		public static final int abc_search_view_preferred_width = 550;
		public static final int abc_search_view_text_min_width = 551;
		public static final int abc_switch_padding = 552;
		public static final int abc_text_size_body_1_material = 553;
		public static final int abc_text_size_body_2_material = 554;
		public static final int abc_text_size_button_material = 555;
		public static final int abc_text_size_caption_material = 556;
		public static final int abc_text_size_display_1_material = 557;
		public static final int abc_text_size_display_2_material = 558;
		public static final int abc_text_size_display_3_material = 559;
		public static final int abc_text_size_display_4_material = 560;
		public static final int abc_text_size_headline_material = 561;
		public static final int abc_text_size_large_material = 562;
		public static final int abc_text_size_medium_material = 563;
		public static final int abc_text_size_menu_material = 564;
		public static final int abc_text_size_small_material = 565;
		public static final int abc_text_size_subhead_material = 566;
		public static final int abc_text_size_subtitle_material_toolbar = 567;
		public static final int abc_text_size_title_material = 568;
		public static final int abc_text_size_title_material_toolbar = 569;
		/**
		 * "middle" sorts before "small", so the middle forms come one below the small ones.
		 * amount_dot_middle is 570 against amount_dot_small at 571, and amount_int_middle is 572
		 * against amount_int_small at 573.
		 */
		public static final int amount_dot_middle = 570;
		public static final int amount_dot_small = 571;
		public static final int amount_int_middle = 572;
		public static final int amount_int_small = 573;
		public static final int amount_pad_bottom_middle = 574;
		public static final int amount_pad_bottom_small = 575;
		public static final int border_size = 576;
		public static final int cash_hight = 577;
		public static final int cash_padding_left = 578;
		public static final int cash_withdraw_title_margin_top = 579;
		public static final int change_distance = 580;
		public static final int change_height = 581;
		public static final int change_radio = 582;
		public static final int change_strick = 583;
		public static final int change_text = 584;
		public static final int change_width = 585;
		public static final int circle_large_text = 586;
		public static final int circle_mini_text = 587;
		public static final int circle_rect_distance = 588;
		public static final int circle_rect_height = 589;
		public static final int circle_rect_width = 590;
		public static final int circle_text = 591;
		public static final int circle_text_digital = 592;
		public static final int common_btn_height = 593;
		public static final int common_btn_margin_top = 594;
		public static final int common_title_height = 595;
		public static final int common_title_img_height = 596;
		public static final int common_title_img_width = 597;
		public static final int compat_button_inset_horizontal_material = 598;
		public static final int compat_button_inset_vertical_material = 599;
		public static final int compat_button_padding_horizontal_material = 600;
		public static final int compat_button_padding_vertical_material = 601;
		public static final int compat_control_corner_material = 602;
		public static final int compat_notification_large_icon_max_height = 603;
		public static final int compat_notification_large_icon_max_width = 604;
		public static final int counter_height = 605;
		public static final int counter_height_check_loading = 606;
		public static final int counter_item = 607;
		public static final int counter_item_bottom_gap = 608;
		public static final int counter_item_gap = 609;
		public static final int counter_item_height = 610;
		public static final int counter_item_width = 611;
		public static final int counter_mode_width = 612;
		public static final int cp_widget_height = 613;
		public static final int cycle_play_dot_hight = 614;
		public static final int cycle_play_viewpage_hight = 615;
		public static final int default_circle_width = 616;
		public static final int dialog_fixed_height_major = 617;
		public static final int dialog_fixed_height_minor = 618;
		public static final int dialog_fixed_width_major = 619;
		public static final int dialog_fixed_width_minor = 620;
		public static final int dialog_model_btn_height = 621;
		public static final int dialog_model_btn_margin = 622;
		public static final int disabled_alpha_material_dark = 623;
		public static final int disabled_alpha_material_light = 624;
		public static final int divider_line_height = 625;
		public static final int drawer_h_padding = 626;
		public static final int drawer_header_size = 627;
		public static final int drawer_item_height = 628;
		public static final int drawer_main_text = 629;
		public static final int fastscroll_default_thickness = 630;
		public static final int fastscroll_margin = 631;
		public static final int fastscroll_minimum_range = 632;
		public static final int feedback_content_hight = 633;
		public static final int feedback_margin_top_hight = 634;
		public static final int footer_logo_margin = 635;
		public static final int header_footer_top_bottom_padding = 636;
		public static final int highlight_alpha_material_colored = 637;
		public static final int highlight_alpha_material_dark = 638;
		public static final int highlight_alpha_material_light = 639;
		public static final int image_header = 640;
		public static final int image_icon = 641;
		public static final int image_large = 642;
		public static final int image_middle = 643;
		public static final int image_normal = 644;
		public static final int image_small = 645;
		public static final int image_small_2 = 646;
		public static final int image_tiny = 647;
		public static final int image_xlarge = 648;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 649;
		public static final int item_touch_helper_swipe_escape_max_velocity = 650;
		public static final int item_touch_helper_swipe_escape_velocity = 651;
		public static final int japay_titlebar_width_sub = 652;
		public static final int jdp_spinner_item_margin = 653;
		public static final int jdp_spinner_title = 654;
		public static final int jdpay_counter_item = 655;
		public static final int jdpay_counter_margin_top_main = 656;
		public static final int jdpay_coupon_list_line_margin = 657;
		public static final int jdpay_detail_height = 658;
		public static final int jdpay_image_small = 659;
		public static final int jdpay_layout_width_small = 660;
		public static final int jdpay_loading_heigth = 661;
		public static final int jdpay_loading_layout_marginTop = 662;
		public static final int jdpay_loading_margin = 663;
		public static final int jdpay_loading_text_size = 664;
		public static final int jdpay_loading_width = 665;
		public static final int jdpay_margin_cell = 666;
		public static final int jdpay_margin_h_extrame_small = 667;
		public static final int jdpay_margin_h_large = 668;
		public static final int jdpay_margin_h_middle = 669;
		public static final int jdpay_margin_h_small = 670;
		public static final int jdpay_margin_h_xlarge = 671;
		public static final int jdpay_margin_h_xmiddle = 672;
		public static final int jdpay_margin_h_xsmall = 673;
		public static final int jdpay_new_user_create_success_height = 674;
		public static final int jdpay_new_user_create_success_width_and_height = 675;
		public static final int jdpay_option_item = 676;
		public static final int jdpay_padding_large = 677;
		public static final int jdpay_padding_middle = 678;
		public static final int jdpay_titlebar_width_avage = 679;
		public static final int key_height = 680;
		public static final int layout_display_board_height = 681;
		public static final int layout_height_large = 682;
		public static final int layout_height_list_title = 683;
		public static final int layout_height_middle = 684;
		public static final int layout_height_small = 685;
		public static final int layout_width_large = 686;
		public static final int layout_width_middle = 687;
		public static final int linespacing_middle = 688;
		public static final int linespacing_small = 689;
		public static final int list_item_height = 690;
		public static final int maigin_v_tip_small = 691;
		public static final int main_app_layout = 692;
		public static final int main_banner_layout = 693;
		public static final int main_quick_app_width = 694;
		public static final int main_tab_bar_padding = 695;
		public static final int margin_dialog_top = 696;
		public static final int margin_h_extreme_small = 697;
		public static final int margin_h_huge = 698;
		public static final int margin_h_list = 699;
		public static final int margin_h_small = 700;
		public static final int margin_h_xlarge = 701;
		public static final int margin_h_xsmall = 702;
		public static final int margin_page_control = 703;
		public static final int margin_v_huge = 704;
		public static final int margin_v_large = 705;
		public static final int margin_v_middle = 706;
		public static final int margin_v_small = 707;
		public static final int margin_v_tip = 708;
		public static final int margin_v_xhuge = 709;
		public static final int margin_w_left = 710;
		public static final int menu_item_high = 711;
		public static final int notification_action_icon_size = 712;
		public static final int notification_action_text_size = 713;
		public static final int notification_big_circle_margin = 714;
		public static final int notification_content_margin_start = 715;
		public static final int notification_large_icon_height = 716;
		public static final int notification_large_icon_width = 717;
		public static final int notification_main_column_padding_top = 718;
		public static final int notification_media_narrow_margin = 719;
		public static final int notification_right_icon_size = 720;
		public static final int notification_right_side_padding_top = 721;
		public static final int notification_small_icon_background_padding = 722;
		public static final int notification_small_icon_size_as_large = 723;
		public static final int notification_subtext_size = 724;
		public static final int notification_top_pad = 725;
		public static final int notification_top_pad_large_text = 726;
		public static final int padding_edit = 727;
		public static final int padding_input_edit = 728;
		public static final int padding_input_edit_small = 729;
		public static final int padding_left_input_edit = 730;
		public static final int padding_line = 731;
		public static final int padding_middle = 732;
		public static final int padding_small = 733;
		public static final int padding_xmiddle = 734;
		public static final int padding_xsmall = 735;
		public static final int padding_xxsmall = 736;
		public static final int result_large = 737;
		public static final int result_middle = 738;
		public static final int result_small = 739;
		public static final int shadow_width = 740;
		public static final int simple_picker_content_height = 741;
		public static final int simple_picker_min_width = 742;
		public static final int simple_picker_sighting_height = 743;
		public static final int size_asset_word = 744;
		public static final int size_large = 745;
		public static final int size_large_1 = 746;
		public static final int size_large_amount = 747;
		public static final int size_middle = 748;
		public static final int size_small = 749;
		public static final int size_word = 750;
		public static final int size_xlarge = 751;
		public static final int size_xlarge_1 = 752;
		public static final int size_xmiddle = 753;
		public static final int size_xsmall = 754;
		public static final int size_xxlarge = 755;
		public static final int size_xxxlarge = 756;
		public static final int slidingmenu_offset = 757;
		public static final int tab_bar_height = 758;
		public static final int tab_bar_textsize = 759;
		public static final int table_cell_title_width = 760;
		public static final int tip_bg_height_middle = 761;
		public static final int title_high = 762;
		public static final int toast_y_offset = 763;
		public static final int transfer_amount_height = 764;
		public static final int txt_linespace = 765;
		public static final int umcsdk_btn_height = 766;
		public static final int umcsdk_capaids_margin = 767;
		/**
		 * Number words sort as letters, not as quantities. The four fields ending in eight,
		 * fifteen, ten and twenty hold 768, 769, 770 and 771 in that order, so the value never
		 * tracks the size the word names.
		 */
		public static final int umcsdk_dimen_eight = 768;
		public static final int umcsdk_dimen_fifteen = 769;
		public static final int umcsdk_dimen_ten = 770;
		public static final int umcsdk_dimen_twenty = 771;
		/**
		 * The font_ fields, 772 through 779, follow the same letter order as the fields above,
		 * with eighteen first and eleven second. Picking one by arithmetic on a size is not
		 * possible.
		 */
		public static final int umcsdk_font_eighteen = 772;
		public static final int umcsdk_font_eleven = 773;
		public static final int umcsdk_font_fourteen = 774;
		public static final int umcsdk_font_seventeen = 775;
		public static final int umcsdk_font_sixteen = 776;
		public static final int umcsdk_font_ten = 777;
		public static final int umcsdk_font_thirteen = 778;
		public static final int umcsdk_font_twenteen = 779;

		/**
		 * The blank line above does not interrupt the numbering. The field before it holds 779 and
		 * this one holds 780.
		 */
		public static final int umcsdk_loginbtn_left = 780;
		public static final int umcsdk_loginbtn_margin = 781;
		public static final int umcsdk_min_width = 782;
		public static final int umcsdk_mobilelogo_margin = 783;
		public static final int umcsdk_padding_account = 784;
		public static final int umcsdk_padding_container = 785;
		public static final int umcsdk_server_checkbox_size = 786;
		public static final int umcsdk_server_clause_margin = 787;
		public static final int umcsdk_smscode_login_margin = 788;
		public static final int umcsdk_smscode_margin = 789;
		public static final int umcsdk_title_height = 790;
		public static final int umcsdk_version_margin = 791;
		public static final int wallet_content_height = 792;
		/**
		 * The last dimen value, 793. drawable continues at 794.
		 */
		public static final int wallet_header_size = 793;
	}

	/**
	 * Holds 145 identifiers, 794 through 938, in text order of the names.
	 */
	public static final class drawable {
		public static final int abc_ab_share_pack_mtrl_alpha = 794;
		public static final int abc_action_bar_item_background_material = 795;
		public static final int abc_btn_borderless_material = 796;
		public static final int abc_btn_check_material = 797;
		/**
		 * Zero-padded frame suffixes keep text order and numeric order together. _000 is 798 and
		 * _015 is 799, and the switch frames _00001 (807) and _00012 (808) behave the same way.
		 * Compare material_grey in color, where unpadded suffixes fall out of numeric order.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 798;
		public static final int abc_btn_check_to_on_mtrl_015 = 799;
		public static final int abc_btn_colored_material = 800;
		public static final int abc_btn_default_mtrl_shape = 801;
		public static final int abc_btn_radio_material = 802;
		public static final int abc_btn_radio_to_on_mtrl_000 = 803;
		public static final int abc_btn_radio_to_on_mtrl_015 = 804;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 805;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 806;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 807;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 808;
		public static final int abc_cab_background_internal_bg = 809;
		public static final int abc_cab_background_top_material = 810;
		public static final int abc_cab_background_top_mtrl_alpha = 811;
		public static final int abc_control_background_material = 812;
		public static final int abc_dialog_material_background_dark = 813;
		public static final int abc_dialog_material_background_light = 814;
		public static final int abc_edit_text_material = 815;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 816;
		public static final int abc_ic_clear_mtrl_alpha = 817;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 818;
		public static final int abc_ic_go_search_api_mtrl_alpha = 819;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 820;
		public static final int abc_ic_menu_cut_mtrl_alpha = 821;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 822;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 823;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 824;
		public static final int abc_ic_menu_share_mtrl_alpha = 825;
		public static final int abc_ic_search_api_mtrl_alpha = 826;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 827;
		public static final int abc_item_background_holo_dark = 828;
		public static final int abc_item_background_holo_light = 829;
		public static final int abc_list_divider_mtrl_alpha = 830;
		public static final int abc_list_focused_holo = 831;
		public static final int abc_list_longpressed_holo = 832;
		public static final int abc_list_pressed_holo_dark = 833;
		public static final int abc_list_pressed_holo_light = 834;
		public static final int abc_list_selector_background_transition_holo_dark = 835;
		public static final int abc_list_selector_background_transition_holo_light = 836;
		public static final int abc_list_selector_disabled_holo_dark = 837;
		public static final int abc_list_selector_disabled_holo_light = 838;
		public static final int abc_list_selector_holo_dark = 839;
		public static final int abc_list_selector_holo_light = 840;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 841;
		public static final int abc_popup_background_mtrl_mult = 842;
		public static final int abc_ratingbar_full_material = 843;
		public static final int abc_spinner_mtrl_am_alpha = 844;
		public static final int abc_spinner_textfield_background_material = 845;
		public static final int abc_switch_thumb_material = 846;
		public static final int abc_switch_track_mtrl_alpha = 847;
		public static final int abc_tab_indicator_material = 848;
		public static final int abc_tab_indicator_mtrl_alpha = 849;
		public static final int abc_text_cursor_material = 850;
		public static final int abc_textfield_activated_mtrl_alpha = 851;
		public static final int abc_textfield_default_mtrl_alpha = 852;
		public static final int abc_textfield_search_activated_mtrl_alpha = 853;
		public static final int abc_textfield_search_default_mtrl_alpha = 854;
		public static final int abc_textfield_search_material = 855;
		public static final int author_icon_transparent = 856;
		public static final int author_loading = 857;
		public static final int author_loading_bg = 858;
		public static final int bg_loading = 859;
		/**
		 * A base name comes directly before its _pressed form: cancel is 860 and cancel_pressed is
		 * 861. The close icon pair at 889 and 890 follows the same pattern.
		 */
		public static final int cancel = 860;
		public static final int cancel_pressed = 861;
		public static final int dialog_loading = 862;
		public static final int ic_webview_close = 863;
		public static final int jdpay_icon_back = 864;
		/**
		 * The color class declares the same full name with the value 395. This 865 and that 395
		 * are unrelated constants.
		 */
		public static final int jdpay_webview_progress_bg = 865;
		public static final int ks_loading = 866;
		public static final int ks_loading_bg = 867;
		public static final int ks_loading_style = 868;
		public static final int ks_toast_bg = 869;
		public static final int loading = 870;
		public static final int notification_action_background = 871;
		public static final int notification_bg = 872;
		public static final int notification_bg_low = 873;
		public static final int notification_bg_low_normal = 874;
		public static final int notification_bg_low_pressed = 875;
		public static final int notification_bg_normal = 876;
		public static final int notification_bg_normal_pressed = 877;
		public static final int notification_icon_background = 878;
		public static final int notification_template_icon_bg = 879;
		public static final int notification_template_icon_low_bg = 880;
		public static final int notification_tile_bg = 881;
		public static final int notify_panel_notification_icon_bg = 882;
		public static final int pay_bg_actionbar_normal = 883;
		public static final int pay_bg_actionbar_pressed = 884;
		public static final int tapupdate_bg_dialog_update = 885;
		public static final int tapupdate_bg_download_progress = 886;
		public static final int tapupdate_bg_loading = 887;
		public static final int tapupdate_download_progress_bar = 888;
		public static final int tapupdate_icon_close = 889;
		public static final int tapupdate_icon_close_pressed = 890;
		public static final int tapupdate_icon_download_speed = 891;
		public static final int tapupdate_icon_download_speed_triangle = 892;
		public static final int tapupdate_icon_error = 893;
		public static final int tapupdate_icon_loading = 894;
		public static final int tapupdate_icon_retry = 895;
		public static final int tapupdate_link_divider = 896;
		public static final int tapupdate_selector_close_button = 897;
		public static final int tapupdate_selector_func_button_negative = 898;
		public static final int tapupdate_selector_func_button_positive = 899;
		public static final int tds_common_alert_negative_gray_bg = 900;
		public static final int tds_common_alert_positive_bg = 901;
		public static final int tds_common_authorize_cancel = 902;
		public static final int tds_common_authorize_cancel_pressed = 903;
		public static final int tds_common_bg_gray_radius_8dp = 904;
		public static final int tds_common_bg_loading = 905;
		public static final int tds_common_bg_tap_toast = 906;
		public static final int tds_common_bg_toast = 907;
		public static final int tds_common_bg_white_radius_8dp = 908;
		public static final int tds_common_btn_close = 909;
		public static final int tds_common_ic_avatar_default = 910;
		public static final int tds_common_ic_preloading_avatar = 911;
		public static final int tds_common_ic_refresh = 912;
		public static final int tds_common_loading_toast = 913;
		public static final int tds_common_permission_alert_bg = 914;
		public static final int tds_common_permission_close = 915;
		public static final int tds_common_permission_negative_bg = 916;
		public static final int tds_common_permission_positive_bg = 917;
		public static final int tds_common_tap_toast_avatar = 918;
		public static final int tds_common_webview_close = 919;
		public static final int umcsdk_check_image = 920;
		public static final int umcsdk_exception_bg = 921;
		public static final int umcsdk_exception_icon = 922;
		public static final int umcsdk_get_smscode_btn_bg = 923;
		public static final int umcsdk_load_complete_w = 924;
		public static final int umcsdk_load_dot_white = 925;
		public static final int umcsdk_login_btn_bg = 926;
		public static final int umcsdk_login_btn_normal = 927;
		public static final int umcsdk_login_btn_press = 928;
		public static final int umcsdk_login_btn_unable = 929;
		public static final int umcsdk_mobile_logo = 930;
		public static final int umcsdk_return_bg = 931;
		public static final int umcsdk_shape_input = 932;
		public static final int umcsdk_sms_normal = 933;
		public static final int umcsdk_sms_press = 934;
		public static final int umcsdk_sms_unable = 935;
		public static final int umcsdk_toast_bg = 936;
		public static final int umcsdk_uncheck_image = 937;
		/**
		 * The last drawable value, 938. The id class continues at 939.
		 */
		public static final int webview_progressbar_drawable = 938;
	}

	/**
	 * Holds 231 identifiers, 939 through 1169. They are distinct within this class, and the range
	 * overlaps no other class. A switch that uses id fields as case labels therefore compiles
	 * without duplicate labels, and each label is a constant expression because the field is a
	 * static final int set from a literal.
	 */
	public static final class id {
		public static final int accessibility_action_clickable_span = 939;
		/**
		 * The 32 custom-action fields with suffixes 0 to 31 fill 940 through 971 in text order,
		 * not numeric order. _1 is 941, _10 to _19 are 942 to 951, and _2 is 952. An id for suffix
		 * n therefore cannot be computed as 940 + n: for n = 2 that gives 942, which is _10.
		 */
		public static final int accessibility_custom_action_0 = 940;
		public static final int accessibility_custom_action_1 = 941;
		public static final int accessibility_custom_action_10 = 942;
		public static final int accessibility_custom_action_11 = 943;
		public static final int accessibility_custom_action_12 = 944;
		public static final int accessibility_custom_action_13 = 945;
		public static final int accessibility_custom_action_14 = 946;
		public static final int accessibility_custom_action_15 = 947;
		public static final int accessibility_custom_action_16 = 948;
		public static final int accessibility_custom_action_17 = 949;
		public static final int accessibility_custom_action_18 = 950;
		public static final int accessibility_custom_action_19 = 951;
		/**
		 * Suffix 2 lands at 952, ten places after 942 (_10), because _10 through _19 all sort
		 * between _1 and _2.
		 */
		public static final int accessibility_custom_action_2 = 952;
		public static final int accessibility_custom_action_20 = 953;
		public static final int accessibility_custom_action_21 = 954;
		public static final int accessibility_custom_action_22 = 955;
		public static final int accessibility_custom_action_23 = 956;
		public static final int accessibility_custom_action_24 = 957;
		public static final int accessibility_custom_action_25 = 958;
		public static final int accessibility_custom_action_26 = 959;
		public static final int accessibility_custom_action_27 = 960;
		public static final int accessibility_custom_action_28 = 961;
		public static final int accessibility_custom_action_29 = 962;
		public static final int accessibility_custom_action_3 = 963;
		public static final int accessibility_custom_action_30 = 964;
		/**
		 * Suffix 31, the largest number in this run, sits at 965. Suffix 9 takes the run's last
		 * slot, 971, because 9 sorts after every suffix that begins with 1, 2 or 3.
		 */
		public static final int accessibility_custom_action_31 = 965;
		public static final int accessibility_custom_action_4 = 966;
		public static final int accessibility_custom_action_5 = 967;
		public static final int accessibility_custom_action_6 = 968;
		public static final int accessibility_custom_action_7 = 969;
		public static final int accessibility_custom_action_8 = 970;
		public static final int accessibility_custom_action_9 = 971;
		public static final int action0 = 972;
		public static final int action_bar = 973;
		public static final int action_bar_activity_content = 974;
		public static final int action_bar_container = 975;
		public static final int action_bar_root = 976;
		public static final int action_bar_spinner = 977;
		public static final int action_bar_subtitle = 978;
		public static final int action_bar_title = 979;
		public static final int action_container = 980;
		public static final int action_context_bar = 981;
		public static final int action_divider = 982;
		public static final int action_image = 983;
		public static final int action_menu_divider = 984;
		public static final int action_menu_presenter = 985;
		public static final int action_mode_bar = 986;
		public static final int action_mode_bar_stub = 987;
		public static final int action_mode_close_button = 988;
		public static final int action_text = 989;
		public static final int actions = 990;
		public static final int activity_chooser_view_content = 991;
		public static final int alertTitle = 992;
		public static final int always = 993;
		public static final int async = 994;
		public static final int auto = 995;
		public static final int baseline = 996;
		public static final int beginning = 997;
		public static final int blocking = 998;
		public static final int bt_permission_cancel = 999;
		public static final int bt_permission_ok = 1000;
		public static final int buttonPanel = 1001;
		public static final int cancel_action = 1002;
		public static final int center = 1003;
		public static final int checkbox = 1004;
		public static final int chronometer = 1005;
		public static final int close = 1006;
		public static final int collapseActionView = 1007;
		public static final int column = 1008;
		public static final int column_reverse = 1009;
		public static final int container = 1010;
		public static final int contentPanel = 1011;
		public static final int custom = 1012;
		public static final int customPanel = 1013;
		public static final int decor_content_parent = 1014;
		public static final int default_activity_button = 1015;
		public static final int dialog_button = 1016;
		public static final int disableHome = 1017;
		public static final int edit_query = 1018;
		public static final int end = 1019;
		public static final int end_padder = 1020;
		public static final int expand_activities_button = 1021;
		public static final int expanded_menu = 1022;
		public static final int fl_root_container = 1023;
		public static final int fl_toast_loading = 1024;
		public static final int flex_end = 1025;
		public static final int flex_link_container = 1026;
		public static final int flex_start = 1027;
		public static final int forever = 1028;
		public static final int home = 1029;
		/**
		 * homeAsUp follows home (1029) directly, at 1030, because a name that is a prefix of
		 * another sorts first. homeAsUp has no tie to the attr field homeAsUpIndicator (147).
		 */
		public static final int homeAsUp = 1030;
		/**
		 * Shares its simple name with attr.icon (149). Only the nested class in the reference
		 * decides which of 1031 and 149 the compiler uses.
		 */
		public static final int icon = 1031;
		public static final int icon_group = 1032;
		public static final int id_tv_loadingmsg = 1033;
		public static final int ifRoom = 1034;
		public static final int image = 1035;
		public static final int info = 1036;
		public static final int italic = 1037;
		public static final int item_touch_helper_previous_elevation = 1038;
		public static final int iv_download_speed_triangle_1 = 1039;
		public static final int iv_download_speed_triangle_2 = 1040;
		public static final int iv_icon_retry = 1041;
		public static final int iv_loading = 1042;
		public static final int iv_permission_close = 1043;
		public static final int iv_request_error = 1044;
		public static final int iv_tap_toast = 1045;
		public static final int iv_toast_loading = 1046;
		public static final int iv_update_cancel = 1047;
		public static final int layout_title = 1048;
		/**
		 * line1 holds 1049 and line3 holds 1050, consecutive values. The numbers count declared
		 * names, not the digits inside them.
		 */
		public static final int line1 = 1049;
		public static final int line3 = 1050;
		public static final int listMode = 1051;
		public static final int list_item = 1052;
		public static final int ll_download_container = 1053;
		public static final int ll_func_container = 1054;
		public static final int ll_progress_container = 1055;
		public static final int ll_ready_container = 1056;
		public static final int ll_retry = 1057;
		public static final int ll_speed_triangle = 1058;
		public static final int loadingImageView = 1059;
		public static final int media_actions = 1060;
		public static final int middle = 1061;
		public static final int multiply = 1062;
		public static final int never = 1063;
		public static final int none = 1064;
		public static final int normal = 1065;
		public static final int notification_background = 1066;
		public static final int notification_main_column = 1067;
		public static final int notification_main_column_container = 1068;
		public static final int nowrap = 1069;
		public static final int parentPanel = 1070;
		public static final int pb_download_progress = 1071;
		public static final int pb_loading = 1072;
		public static final int preLoadingLinearLayout = 1073;
		public static final int progress = 1074;
		public static final int progress_circular = 1075;
		public static final int progress_horizontal = 1076;
		public static final int progressbar_internal = 1077;
		public static final int radio = 1078;
		public static final int refreshAreaLinearLayout = 1079;
		public static final int refreshMessageTextView = 1080;
		public static final int right_icon = 1081;
		public static final int right_side = 1082;
		public static final int rl_permission_top = 1083;
		public static final int row = 1084;
		public static final int row_reverse = 1085;
		public static final int screen = 1086;
		public static final int scrollView = 1087;
		public static final int sdk_fg_container = 1088;
		public static final int search_badge = 1089;
		public static final int search_bar = 1090;
		public static final int search_button = 1091;
		public static final int search_close_btn = 1092;
		public static final int search_edit_frame = 1093;
		public static final int search_go_btn = 1094;
		public static final int search_mag_icon = 1095;
		public static final int search_plate = 1096;
		public static final int search_src_text = 1097;
		public static final int search_voice_btn = 1098;
		public static final int select_dialog_listview = 1099;
		public static final int shortcut = 1100;
		public static final int showCustom = 1101;
		public static final int showHome = 1102;
		public static final int showTitle = 1103;
		public static final int space_around = 1104;
		public static final int space_between = 1105;
		public static final int space_evenly = 1106;
		public static final int split_action_bar = 1107;
		public static final int src_atop = 1108;
		public static final int src_in = 1109;
		public static final int src_over = 1110;
		public static final int status_bar_latest_event_content = 1111;
		public static final int stretch = 1112;
		public static final int submit_area = 1113;
		public static final int tabMode = 1114;
		public static final int tag_accessibility_actions = 1115;
		public static final int tag_accessibility_clickable_spans = 1116;
		public static final int tag_accessibility_heading = 1117;
		public static final int tag_accessibility_pane_title = 1118;
		public static final int tag_on_apply_window_listener = 1119;
		public static final int tag_on_receive_content_listener = 1120;
		public static final int tag_on_receive_content_mime_types = 1121;
		public static final int tag_screen_reader_focusable = 1122;
		public static final int tag_state_description = 1123;
		public static final int tag_transition_group = 1124;
		/**
		 * The field at 1125 and the prefixed field at 1129 end in the same words but are separate
		 * identifiers. tag_unhandled_key_listeners (1126) and its prefixed form (1130) are
		 * likewise separate.
		 */
		public static final int tag_unhandled_key_event_manager = 1125;
		public static final int tag_unhandled_key_listeners = 1126;
		public static final int tag_window_insets_animation_callback = 1127;
		public static final int taptap_sdk_container = 1128;
		public static final int tds_common_tag_unhandled_key_event_manager = 1129;
		public static final int tds_common_tag_unhandled_key_listeners = 1130;
		public static final int text = 1131;
		public static final int text2 = 1132;
		public static final int textSpacerNoButtons = 1133;
		public static final int time = 1134;
		/**
		 * Shares its simple name with attr.title (249). Like icon, it needs the id qualifier
		 * wherever both classes are in scope.
		 */
		public static final int title = 1135;
		public static final int title_back = 1136;
		public static final int title_template = 1137;
		public static final int top = 1138;
		public static final int topPanel = 1139;
		public static final int tv_alert_button_container = 1140;
		public static final int tv_alert_container = 1141;
		public static final int tv_alert_negative = 1142;
		public static final int tv_alert_positive = 1143;
		public static final int tv_developer_info = 1144;
		public static final int tv_download_content_title = 1145;
		public static final int tv_download_speed = 1146;
		public static final int tv_error_tips = 1147;
		public static final int tv_func_button = 1148;
		public static final int tv_func_negative = 1149;
		public static final int tv_func_positive = 1150;
		public static final int tv_func_tips = 1151;
		public static final int tv_loading = 1152;
		public static final int tv_other_tips = 1153;
		public static final int tv_permission_content = 1154;
		public static final int tv_permission_title = 1155;
		public static final int tv_ready_tips = 1156;
		public static final int tv_tap_toast = 1157;
		public static final int tv_toast_message = 1158;
		public static final int tv_update_title = 1159;
		public static final int up = 1160;
		public static final int useLogo = 1161;
		public static final int wb_wx_pay = 1162;
		public static final int web_container = 1163;
		public static final int web_show = 1164;
		public static final int webview = 1165;
		public static final int withText = 1166;
		public static final int wrap = 1167;
		public static final int wrap_content = 1168;
		/**
		 * The last id value, 1169. It follows wrap (1167) and wrap_content (1168), and integer
		 * continues at 1170.
		 */
		public static final int wrap_reverse = 1169;
	}

	/**
	 * Five identifiers, 1170 through 1174. As with bool, the class name describes a kind and not
	 * the stored number: abc_max_action_buttons holds 1172, its slot in the numbering, not a count
	 * of buttons.
	 */
	public static final class integer {
		public static final int abc_config_activityDefaultDur = 1170;
		public static final int abc_config_activityShortDur = 1171;
		public static final int abc_max_action_buttons = 1172;
		public static final int cancel_button_image_alpha = 1173;
		public static final int status_bar_notification_info_maxnum = 1174;
	}

	/**
	 * Holds 61 identifiers, 1175 through 1235, sorted as text. The abc_ entries take the first 24
	 * slots, 1175 to 1198.
	 */
	public static final class layout {
		public static final int abc_action_bar_title_item = 1175;
		public static final int abc_action_bar_up_container = 1176;
		public static final int abc_action_bar_view_list_nav_layout = 1177;
		public static final int abc_action_menu_item_layout = 1178;
		public static final int abc_action_menu_layout = 1179;
		public static final int abc_action_mode_bar = 1180;
		public static final int abc_action_mode_close_item_material = 1181;
		public static final int abc_activity_chooser_view = 1182;
		public static final int abc_activity_chooser_view_list_item = 1183;
		public static final int abc_alert_dialog_material = 1184;
		public static final int abc_dialog_title_material = 1185;
		public static final int abc_expanded_menu_layout = 1186;
		public static final int abc_list_menu_item_checkbox = 1187;
		public static final int abc_list_menu_item_icon = 1188;
		public static final int abc_list_menu_item_layout = 1189;
		public static final int abc_list_menu_item_radio = 1190;
		public static final int abc_popup_menu_item_layout = 1191;
		public static final int abc_screen_content_include = 1192;
		public static final int abc_screen_simple = 1193;
		public static final int abc_screen_simple_overlay_action_mode = 1194;
		public static final int abc_screen_toolbar = 1195;
		public static final int abc_search_dropdown_item_icons_2line = 1196;
		public static final int abc_search_view = 1197;
		public static final int abc_select_dialog_material = 1198;
		/**
		 * Starts the non-abc_ layout names at 1199. This happens because "abc" sorts ahead of
		 * every other name in this class.
		 */
		public static final int activity_author = 1199;
		public static final int activity_brower = 1200;
		public static final int author_progressdialog = 1201;
		public static final int custom_dialog = 1202;
		public static final int fragment_login = 1203;
		public static final int fragment_webview_login = 1204;
		public static final int ks_activity_wx_pay = 1205;
		public static final int ks_dialog_loading = 1206;
		public static final int notification_action = 1207;
		public static final int notification_action_tombstone = 1208;
		public static final int notification_media_action = 1209;
		public static final int notification_media_cancel_action = 1210;
		public static final int notification_template_big_media = 1211;
		public static final int notification_template_big_media_narrow = 1212;
		public static final int notification_template_custom_big = 1213;
		public static final int notification_template_icon_group = 1214;
		public static final int notification_template_lines = 1215;
		public static final int notification_template_media = 1216;
		public static final int notification_template_part_chronometer = 1217;
		public static final int notification_template_part_time = 1218;
		public static final int sdk_activity_container = 1219;
		public static final int select_dialog_item_material = 1220;
		public static final int select_dialog_multichoice_material = 1221;
		public static final int select_dialog_singlechoice_material = 1222;
		public static final int support_simple_spinner_dropdown_item = 1223;
		public static final int tapupdate_dialog_confrim = 1224;
		public static final int tapupdate_dialog_loading = 1225;
		public static final int tapupdate_dialog_update = 1226;
		public static final int tds_common_activity_oauth_entry = 1227;
		public static final int tds_common_permission_forward_setting = 1228;
		/**
		 * Shares its full name with a field in style, which holds 1642. This 1229 and that 1642
		 * belong to different classes and cannot stand in for each other.
		 */
		public static final int tds_common_tap_toast = 1229;
		public static final int tds_common_view_alert = 1230;
		public static final int tds_common_view_preloading = 1231;
		public static final int tds_common_view_refresh_area = 1232;
		public static final int tds_common_view_toast = 1233;
		public static final int tds_common_view_toast_message = 1234;
		/**
		 * The last layout value, 1235. string continues at 1236.
		 */
		public static final int tds_common_webview_authorize = 1235;
	}

	/**
	 * Holds 86 identifiers, 1236 through 1321. The fields are ints, not text. An expression such
	 * as "v" + R2.string.sdk_version gives "v1274", the identifier itself, not any wording the
	 * name suggests.
	 */
	public static final class string {
		public static final int abc_action_bar_home_description = 1236;
		public static final int abc_action_bar_home_description_format = 1237;
		public static final int abc_action_bar_home_subtitle_description_format = 1238;
		public static final int abc_action_bar_up_description = 1239;
		public static final int abc_action_menu_overflow_description = 1240;
		public static final int abc_action_mode_done = 1241;
		public static final int abc_activity_chooser_view_see_all = 1242;
		public static final int abc_activitychooserview_choose_application = 1243;
		public static final int abc_search_hint = 1244;
		public static final int abc_searchview_description_clear = 1245;
		public static final int abc_searchview_description_query = 1246;
		public static final int abc_searchview_description_search = 1247;
		public static final int abc_searchview_description_submit = 1248;
		public static final int abc_searchview_description_voice = 1249;
		public static final int abc_shareactionprovider_share_with = 1250;
		public static final int abc_shareactionprovider_share_with_application = 1251;
		public static final int abc_toolbar_collapse_description = 1252;
		public static final int app_name = 1253;
		public static final int brower_title = 1254;
		public static final int gt4_device_not_supported = 1255;
		public static final int gt4_parameter_config_error = 1256;
		public static final int gt4_user_cancel = 1257;
		public static final int gt4_web_callback_error = 1258;
		public static final int gt4_web_view_load_error = 1259;
		public static final int gt4_web_view_ssl_error = 1260;
		public static final int h5_url = 1261;
		public static final int login_account_logged_tip = 1262;
		public static final int net_connect_timeout = 1263;
		public static final int net_error = 1264;
		public static final int net_fatal_error = 1265;
		public static final int net_no_connect = 1266;
		public static final int open_wechat_pay_fail = 1267;
		public static final int opening_alipay_pay = 1268;
		public static final int opening_huabe_pay = 1269;
		public static final int opening_jd_pay = 1270;
		public static final int opening_qq_pay = 1271;
		public static final int opening_wechat_pay = 1272;
		public static final int parse_wechat_json_fail = 1273;
		/**
		 * Holds 1274, its slot in the numbering. The number states no version of anything.
		 */
		public static final int sdk_version = 1274;
		public static final int status_bar_notification_info_overflow = 1275;
		public static final int umcsdk_account_login = 1276;
		public static final int umcsdk_account_name = 1277;

		/**
		 * The blank line above does not break the numbering. The field before it holds 1277 and
		 * this one 1278, with the rest of the class running on to 1321.
		 */
		public static final int umcsdk_auto_login = 1278;
		public static final int umcsdk_auto_login_ing = 1279;
		public static final int umcsdk_capability = 1280;
		public static final int umcsdk_capaids_text = 1281;
		public static final int umcsdk_cmcc_wap = 1282;
		public static final int umcsdk_cmcc_wifi = 1283;
		public static final int umcsdk_get = 1284;
		public static final int umcsdk_get_sms_code = 1285;
		public static final int umcsdk_getphonenumber_timeout = 1286;
		public static final int umcsdk_getsmscode_failure = 1287;
		public static final int umcsdk_hint_passwd = 1288;
		public static final int umcsdk_hint_username = 1289;
		public static final int umcsdk_local_mobile = 1290;
		public static final int umcsdk_login = 1291;
		public static final int umcsdk_login_account_info_expire = 1292;
		public static final int umcsdk_login_failure = 1293;
		public static final int umcsdk_login_ing = 1294;
		public static final int umcsdk_login_limit = 1295;
		public static final int umcsdk_login_other_number = 1296;
		public static final int umcsdk_login_owner_number = 1297;
		public static final int umcsdk_login_success = 1298;
		public static final int umcsdk_network_error = 1299;
		public static final int umcsdk_oauth_version_name = 1300;
		public static final int umcsdk_openapi_error = 1301;
		public static final int umcsdk_other_wap = 1302;
		public static final int umcsdk_other_wifi = 1303;
		public static final int umcsdk_permission = 1304;
		public static final int umcsdk_permission_no = 1305;
		public static final int umcsdk_permission_ok = 1306;
		public static final int umcsdk_permission_tips = 1307;
		public static final int umcsdk_phonenumber_failure = 1308;
		public static final int umcsdk_pref_about = 1309;
		public static final int umcsdk_pref_item1 = 1310;
		public static final int umcsdk_pref_item2 = 1311;
		public static final int umcsdk_pref_value1 = 1312;
		public static final int umcsdk_pref_value2 = 1313;
		public static final int umcsdk_sms_login = 1314;
		public static final int umcsdk_smscode_error = 1315;
		public static final int umcsdk_smscode_wait_time = 1316;
		public static final int umcsdk_smslogin_failure = 1317;
		public static final int umcsdk_sure = 1318;
		public static final int umcsdk_switch_account = 1319;
		public static final int umcsdk_verify_identity = 1320;
		/**
		 * The last string value, 1321. style continues at 1322.
		 */
		public static final int umcsdk_version_name = 1321;
	}

	/**
	 * Holds 322 identifiers, 1322 through 1643, sorted in character-code order. Every name here
	 * that starts with an uppercase letter therefore comes before every name that starts with a
	 * lowercase one: Widget_Compat_NotificationActionText is 1633, and app_base_theme follows at
	 * 1634.
	 */
	public static final class style {
		public static final int AlertDialog_AppCompat = 1322;
		public static final int AlertDialog_AppCompat_Light = 1323;
		/**
		 * "An" sorts after "Al", so Anim_scale at 1324 lands between AlertDialog_AppCompat_Light
		 * (1323) and Animation_AppCompat_Dialog (1325). Within that, Anim_scale comes before
		 * Animation_ because "_" has a lower code than "a".
		 */
		public static final int Anim_scale = 1324;
		public static final int Animation_AppCompat_Dialog = 1325;
		public static final int Animation_AppCompat_DropDownUp = 1326;
		public static final int Base_AlertDialog_AppCompat = 1327;
		public static final int Base_AlertDialog_AppCompat_Light = 1328;
		public static final int Base_Animation_AppCompat_Dialog = 1329;
		public static final int Base_Animation_AppCompat_DropDownUp = 1330;
		/**
		 * The uppercase B in TitleBackground has a lower code than the underscore. That puts
		 * Base_DialogWindowTitleBackground_AppCompat (1331) ahead of
		 * Base_DialogWindowTitle_AppCompat (1332), even though the second name is shorter.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 1331;
		public static final int Base_DialogWindowTitle_AppCompat = 1332;
		public static final int Base_TextAppearance_AppCompat = 1333;
		public static final int Base_TextAppearance_AppCompat_Body1 = 1334;
		public static final int Base_TextAppearance_AppCompat_Body2 = 1335;
		public static final int Base_TextAppearance_AppCompat_Button = 1336;
		public static final int Base_TextAppearance_AppCompat_Caption = 1337;
		public static final int Base_TextAppearance_AppCompat_Display1 = 1338;
		public static final int Base_TextAppearance_AppCompat_Display2 = 1339;
		public static final int Base_TextAppearance_AppCompat_Display3 = 1340;
		public static final int Base_TextAppearance_AppCompat_Display4 = 1341;
		public static final int Base_TextAppearance_AppCompat_Headline = 1342;
		public static final int Base_TextAppearance_AppCompat_Inverse = 1343;
		public static final int Base_TextAppearance_AppCompat_Large = 1344;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1345;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1346;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1347;
		public static final int Base_TextAppearance_AppCompat_Medium = 1348;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1349;
		public static final int Base_TextAppearance_AppCompat_Menu = 1350;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 1351;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1352;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1353;
		public static final int Base_TextAppearance_AppCompat_Small = 1354;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1355;
		public static final int Base_TextAppearance_AppCompat_Subhead = 1356;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1357;
		public static final int Base_TextAppearance_AppCompat_Title = 1358;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1359;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1360;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1361;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1362;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1363;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1364;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1365;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1366;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 1367;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1368;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1369;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1370;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1371;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1372;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1373;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1374;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1375;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1376;
		public static final int Base_ThemeOverlay_AppCompat = 1377;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1378;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 1379;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1380;
		public static final int Base_ThemeOverlay_AppCompat_Light = 1381;
		public static final int Base_Theme_AppCompat = 1382;
		public static final int Base_Theme_AppCompat_CompactMenu = 1383;
		public static final int Base_Theme_AppCompat_Dialog = 1384;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 1385;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 1386;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1387;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1388;
		public static final int Base_Theme_AppCompat_Light = 1389;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1390;
		public static final int Base_Theme_AppCompat_Light_Dialog = 1391;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1392;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1393;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1394;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1395;
		/**
		 * The V-numbered names sort as text, giving V11 at 1396, then V12, V21, V22 and V23, and
		 * only then V7 at 1408. The digit 7 is compared against 1 and 2.
		 */
		public static final int Base_V11_Theme_AppCompat_Dialog = 1396;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1397;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1398;
		public static final int Base_V12_Widget_AppCompat_EditText = 1399;
		public static final int Base_V21_Theme_AppCompat = 1400;
		public static final int Base_V21_Theme_AppCompat_Dialog = 1401;
		public static final int Base_V21_Theme_AppCompat_Light = 1402;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1403;
		public static final int Base_V22_Theme_AppCompat = 1404;
		public static final int Base_V22_Theme_AppCompat_Light = 1405;
		public static final int Base_V23_Theme_AppCompat = 1406;
		public static final int Base_V23_Theme_AppCompat_Light = 1407;
		/**
		 * Lands at 1408, after every V2x entry, for the text-order reason given on Base_V11 above.
		 */
		public static final int Base_V7_Theme_AppCompat = 1408;
		public static final int Base_V7_Theme_AppCompat_Dialog = 1409;
		public static final int Base_V7_Theme_AppCompat_Light = 1410;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1411;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1412;
		public static final int Base_V7_Widget_AppCompat_EditText = 1413;
		public static final int Base_Widget_AppCompat_ActionBar = 1414;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 1415;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1416;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 1417;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 1418;
		public static final int Base_Widget_AppCompat_ActionButton = 1419;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1420;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1421;
		public static final int Base_Widget_AppCompat_ActionMode = 1422;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 1423;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1424;
		public static final int Base_Widget_AppCompat_Button = 1425;
		public static final int Base_Widget_AppCompat_ButtonBar = 1426;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1427;
		public static final int Base_Widget_AppCompat_Button_Borderless = 1428;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1429;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1430;
		public static final int Base_Widget_AppCompat_Button_Colored = 1431;
		public static final int Base_Widget_AppCompat_Button_Small = 1432;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1433;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1434;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1435;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1436;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1437;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1438;
		public static final int Base_Widget_AppCompat_EditText = 1439;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 1440;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1441;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1442;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1443;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1444;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1445;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 1446;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1447;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 1448;
		public static final int Base_Widget_AppCompat_ListView = 1449;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 1450;
		public static final int Base_Widget_AppCompat_ListView_Menu = 1451;
		public static final int Base_Widget_AppCompat_PopupMenu = 1452;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1453;
		public static final int Base_Widget_AppCompat_PopupWindow = 1454;
		public static final int Base_Widget_AppCompat_ProgressBar = 1455;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1456;
		public static final int Base_Widget_AppCompat_RatingBar = 1457;
		public static final int Base_Widget_AppCompat_SearchView = 1458;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1459;
		public static final int Base_Widget_AppCompat_Spinner = 1460;
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 1461;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1462;
		public static final int Base_Widget_AppCompat_Toolbar = 1463;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1464;
		/**
		 * The only name starting with C in this class, so it holds 1465. It sits between the last
		 * Base_ entry (1464) and the first Platform_ entry (1466).
		 */
		public static final int CustomProgressDialog = 1465;
		public static final int Platform_AppCompat = 1466;
		public static final int Platform_AppCompat_Light = 1467;
		public static final int Platform_ThemeOverlay_AppCompat = 1468;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 1469;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 1470;
		public static final int Platform_V11_AppCompat = 1471;
		public static final int Platform_V11_AppCompat_Light = 1472;
		public static final int Platform_V14_AppCompat = 1473;
		public static final int Platform_V14_AppCompat_Light = 1474;
		public static final int Platform_Widget_AppCompat_Spinner = 1475;
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1476;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1477;
		public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 1478;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1479;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1480;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1481;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1482;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1483;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1484;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1485;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1486;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1487;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1488;
		/**
		 * Shares the TextAppearance_ prefix with a group in styleable, but no full name appears in
		 * both classes. This 1489 and styleable's TextAppearance_ values, 1850 to 1854, are
		 * unrelated.
		 */
		public static final int TextAppearance_AppCompat = 1489;
		public static final int TextAppearance_AppCompat_Body1 = 1490;
		public static final int TextAppearance_AppCompat_Body2 = 1491;
		public static final int TextAppearance_AppCompat_Button = 1492;
		public static final int TextAppearance_AppCompat_Caption = 1493;
		public static final int TextAppearance_AppCompat_Display1 = 1494;
		public static final int TextAppearance_AppCompat_Display2 = 1495;
		public static final int TextAppearance_AppCompat_Display3 = 1496;
		public static final int TextAppearance_AppCompat_Display4 = 1497;
		public static final int TextAppearance_AppCompat_Headline = 1498;
		public static final int TextAppearance_AppCompat_Inverse = 1499;
		public static final int TextAppearance_AppCompat_Large = 1500;
		public static final int TextAppearance_AppCompat_Large_Inverse = 1501;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1502;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1503;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1504;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1505;
		public static final int TextAppearance_AppCompat_Medium = 1506;
		public static final int TextAppearance_AppCompat_Medium_Inverse = 1507;
		public static final int TextAppearance_AppCompat_Menu = 1508;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1509;
		public static final int TextAppearance_AppCompat_SearchResult_Title = 1510;
		public static final int TextAppearance_AppCompat_Small = 1511;
		public static final int TextAppearance_AppCompat_Small_Inverse = 1512;
		public static final int TextAppearance_AppCompat_Subhead = 1513;
		public static final int TextAppearance_AppCompat_Subhead_Inverse = 1514;
		public static final int TextAppearance_AppCompat_Title = 1515;
		public static final int TextAppearance_AppCompat_Title_Inverse = 1516;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1517;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1518;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1519;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1520;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1521;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1522;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1523;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1524;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1525;
		public static final int TextAppearance_AppCompat_Widget_Button = 1526;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1527;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1528;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1529;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1530;
		public static final int TextAppearance_AppCompat_Widget_Switch = 1531;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1532;
		public static final int TextAppearance_Compat_Notification = 1533;
		public static final int TextAppearance_Compat_Notification_Info = 1534;
		public static final int TextAppearance_Compat_Notification_Line2 = 1535;
		public static final int TextAppearance_Compat_Notification_Time = 1536;
		public static final int TextAppearance_Compat_Notification_Title = 1537;
		public static final int TextAppearance_StatusBar_EventContent = 1538;
		public static final int TextAppearance_StatusBar_EventContent_Info = 1539;
		public static final int TextAppearance_StatusBar_EventContent_Line2 = 1540;
		public static final int TextAppearance_StatusBar_EventContent_Time = 1541;
		public static final int TextAppearance_StatusBar_EventContent_Title = 1542;
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1543;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1544;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1545;
		public static final int ThemeOverlay_AppCompat = 1546;
		public static final int ThemeOverlay_AppCompat_ActionBar = 1547;
		public static final int ThemeOverlay_AppCompat_Dark = 1548;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1549;
		public static final int ThemeOverlay_AppCompat_Light = 1550;
		/**
		 * "Ac" sorts before "Ap", so Theme_Activity_Translucent takes 1551, one place ahead of
		 * Theme_AppCompat at 1552.
		 */
		public static final int Theme_Activity_Translucent = 1551;
		public static final int Theme_AppCompat = 1552;
		public static final int Theme_AppCompat_CompactMenu = 1553;
		public static final int Theme_AppCompat_Dialog = 1554;
		public static final int Theme_AppCompat_DialogWhenLarge = 1555;
		public static final int Theme_AppCompat_Dialog_Alert = 1556;
		public static final int Theme_AppCompat_Dialog_MinWidth = 1557;
		public static final int Theme_AppCompat_Light = 1558;
		public static final int Theme_AppCompat_Light_DarkActionBar = 1559;
		public static final int Theme_AppCompat_Light_Dialog = 1560;
		public static final int Theme_AppCompat_Light_DialogWhenLarge = 1561;
		public static final int Theme_AppCompat_Light_Dialog_Alert = 1562;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1563;
		public static final int Theme_AppCompat_Light_NoActionBar = 1564;
		public static final int Theme_AppCompat_NoActionBar = 1565;
		public static final int Widget_AppCompat_ActionBar = 1566;
		public static final int Widget_AppCompat_ActionBar_Solid = 1567;
		public static final int Widget_AppCompat_ActionBar_TabBar = 1568;
		public static final int Widget_AppCompat_ActionBar_TabText = 1569;
		public static final int Widget_AppCompat_ActionBar_TabView = 1570;
		public static final int Widget_AppCompat_ActionButton = 1571;
		public static final int Widget_AppCompat_ActionButton_CloseMode = 1572;
		public static final int Widget_AppCompat_ActionButton_Overflow = 1573;
		public static final int Widget_AppCompat_ActionMode = 1574;
		public static final int Widget_AppCompat_ActivityChooserView = 1575;
		public static final int Widget_AppCompat_AutoCompleteTextView = 1576;
		public static final int Widget_AppCompat_Button = 1577;
		public static final int Widget_AppCompat_ButtonBar = 1578;
		public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1579;
		public static final int Widget_AppCompat_Button_Borderless = 1580;
		public static final int Widget_AppCompat_Button_Borderless_Colored = 1581;
		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1582;
		public static final int Widget_AppCompat_Button_Colored = 1583;
		public static final int Widget_AppCompat_Button_Small = 1584;
		public static final int Widget_AppCompat_CompoundButton_CheckBox = 1585;
		public static final int Widget_AppCompat_CompoundButton_RadioButton = 1586;
		public static final int Widget_AppCompat_CompoundButton_Switch = 1587;
		public static final int Widget_AppCompat_DrawerArrowToggle = 1588;
		public static final int Widget_AppCompat_DropDownItem_Spinner = 1589;
		public static final int Widget_AppCompat_EditText = 1590;
		public static final int Widget_AppCompat_Light_ActionBar = 1591;
		public static final int Widget_AppCompat_Light_ActionBar_Solid = 1592;
		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1593;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1594;
		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1595;
		public static final int Widget_AppCompat_Light_ActionBar_TabText = 1596;
		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1597;
		public static final int Widget_AppCompat_Light_ActionBar_TabView = 1598;
		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1599;
		public static final int Widget_AppCompat_Light_ActionButton = 1600;
		public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1601;
		public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1602;
		public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1603;
		public static final int Widget_AppCompat_Light_ActivityChooserView = 1604;
		public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1605;
		public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1606;
		public static final int Widget_AppCompat_Light_ListPopupWindow = 1607;
		public static final int Widget_AppCompat_Light_ListView_DropDown = 1608;
		public static final int Widget_AppCompat_Light_PopupMenu = 1609;
		public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1610;
		public static final int Widget_AppCompat_Light_SearchView = 1611;
		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1612;
		public static final int Widget_AppCompat_ListPopupWindow = 1613;
		public static final int Widget_AppCompat_ListView = 1614;
		public static final int Widget_AppCompat_ListView_DropDown = 1615;
		public static final int Widget_AppCompat_ListView_Menu = 1616;
		public static final int Widget_AppCompat_PopupMenu = 1617;
		public static final int Widget_AppCompat_PopupMenu_Overflow = 1618;
		public static final int Widget_AppCompat_PopupWindow = 1619;
		public static final int Widget_AppCompat_ProgressBar = 1620;
		public static final int Widget_AppCompat_ProgressBar_Horizontal = 1621;
		public static final int Widget_AppCompat_RatingBar = 1622;
		public static final int Widget_AppCompat_SearchView = 1623;
		public static final int Widget_AppCompat_SearchView_ActionBar = 1624;
		public static final int Widget_AppCompat_Spinner = 1625;
		public static final int Widget_AppCompat_Spinner_DropDown = 1626;
		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1627;
		public static final int Widget_AppCompat_Spinner_Underlined = 1628;
		public static final int Widget_AppCompat_TextView_SpinnerItem = 1629;
		public static final int Widget_AppCompat_Toolbar = 1630;
		public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1631;
		public static final int Widget_Compat_NotificationActionContainer = 1632;
		public static final int Widget_Compat_NotificationActionText = 1633;
		/**
		 * The first lowercase-initial name in this class, at 1634. It comes after every
		 * uppercase-initial name because of character-code order.
		 */
		public static final int app_base_theme = 1634;
		public static final int dialog = 1635;
		public static final int gt4_captcha_dialog_style = 1636;
		/**
		 * The digits in this name are part of the identifier only. The field's value is 1637, its
		 * place in the sort.
		 */
		public static final int layout_width_max_335dp = 1637;
		public static final int tds_common_DialogTheme = 1638;
		public static final int tds_common_animation_slideSheetDialog_landscape = 1639;
		public static final int tds_common_animation_slideSheetDialog_portrait = 1640;
		public static final int tds_common_permission_dialog = 1641;
		public static final int tds_common_tap_toast = 1642;
		/**
		 * The last style value, 1643. It shares its full name with color.welcome at 507.
		 */
		public static final int welcome = 1643;
	}

	/**
	 * Holds 355 identifiers, 1644 through 1998. Unlike the other classes, declaration order and
	 * value order differ here. Values are given out group by group, and each group's members are
	 * contiguous and alphabetical. The declarations follow a plain character-code sort of the full
	 * names, which can place a longer group name before a shorter one it extends.
	 */
	public static final class styleable {
		/**
		 * Declared first because "L" has a lower code than "_". It is numbered 1671, after the
		 * whole ActionBar_ group (1644 to 1670), because in value order a group comes right after
		 * the group whose name it extends.
		 */
		public static final int ActionBarLayout_android_layout_gravity = 1671;
		/**
		 * Opens the ActionBar_ group of 27 entries, 1644 through 1670. They run alphabetically by
		 * attribute name, from background to titleTextStyle.
		 */
		public static final int ActionBar_background = 1644;
		public static final int ActionBar_backgroundSplit = 1645;
		public static final int ActionBar_backgroundStacked = 1646;
		public static final int ActionBar_contentInsetEnd = 1647;
		public static final int ActionBar_contentInsetLeft = 1648;
		public static final int ActionBar_contentInsetRight = 1649;
		public static final int ActionBar_contentInsetStart = 1650;
		public static final int ActionBar_customNavigationLayout = 1651;
		public static final int ActionBar_displayOptions = 1652;
		public static final int ActionBar_divider = 1653;
		public static final int ActionBar_elevation = 1654;
		public static final int ActionBar_height = 1655;
		public static final int ActionBar_hideOnContentScroll = 1656;
		public static final int ActionBar_homeAsUpIndicator = 1657;
		public static final int ActionBar_homeLayout = 1658;
		public static final int ActionBar_icon = 1659;
		public static final int ActionBar_indeterminateProgressStyle = 1660;
		public static final int ActionBar_itemPadding = 1661;
		public static final int ActionBar_logo = 1662;
		public static final int ActionBar_navigationMode = 1663;
		public static final int ActionBar_popupTheme = 1664;
		public static final int ActionBar_progressBarPadding = 1665;
		public static final int ActionBar_progressBarStyle = 1666;
		public static final int ActionBar_subtitle = 1667;
		public static final int ActionBar_subtitleTextStyle = 1668;
		public static final int ActionBar_title = 1669;
		public static final int ActionBar_titleTextStyle = 1670;
		/**
		 * Holds 1672, picking up directly after the single ActionBarLayout_ entry at 1671. That
		 * confirms the group-by-group order of the values.
		 */
		public static final int ActionMenuItemView_android_minWidth = 1672;
		/**
		 * Starts the ActionMode_ group, six entries from 1673 to 1678. ActionMode_height at 1676
		 * is separate from ActionBar_height at 1655, though both pair with attr.height.
		 */
		public static final int ActionMode_background = 1673;
		public static final int ActionMode_backgroundSplit = 1674;
		public static final int ActionMode_closeItemLayout = 1675;
		public static final int ActionMode_height = 1676;
		public static final int ActionMode_subtitleTextStyle = 1677;
		public static final int ActionMode_titleTextStyle = 1678;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1679;
		public static final int ActivityChooserView_initialActivityCount = 1680;
		/**
		 * Starts the AlertDialog_ group at 1681. It comes first within the group because "android"
		 * sorts before "buttonPanelSideLayout".
		 */
		public static final int AlertDialog_android_layout = 1681;
		public static final int AlertDialog_buttonPanelSideLayout = 1682;
		public static final int AlertDialog_listItemLayout = 1683;
		public static final int AlertDialog_listLayout = 1684;
		public static final int AlertDialog_multiChoiceItemLayout = 1685;
		public static final int AlertDialog_singleChoiceItemLayout = 1686;
		public static final int AppCompatTextView_android_textAppearance = 1687;
		public static final int AppCompatTextView_textAllCaps = 1688;
		public static final int Capability_queryPatterns = 1689;
		public static final int Capability_shortcutMatchRequired = 1690;
		/**
		 * alpha at 1691 and android_alpha at 1692 are two separate indices in the same group.
		 * "alpha" sorts first because "l" comes before "n".
		 */
		public static final int ColorStateListItem_alpha = 1691;
		public static final int ColorStateListItem_android_alpha = 1692;
		public static final int ColorStateListItem_android_color = 1693;
		public static final int CompoundButton_android_button = 1694;
		public static final int CompoundButton_buttonTint = 1695;
		public static final int CompoundButton_buttonTintMode = 1696;
		public static final int DrawerArrowToggle_arrowHeadLength = 1697;
		public static final int DrawerArrowToggle_arrowShaftLength = 1698;
		public static final int DrawerArrowToggle_barLength = 1699;
		public static final int DrawerArrowToggle_color = 1700;
		public static final int DrawerArrowToggle_drawableSize = 1701;
		public static final int DrawerArrowToggle_gapBetweenBars = 1702;
		public static final int DrawerArrowToggle_spinBars = 1703;
		public static final int DrawerArrowToggle_thickness = 1704;
		/**
		 * The ten FlexboxLayout_Layout_ entries, 1717 through 1726, are declared before the
		 * FlexboxLayout_ entries. Yet they are numbered after them, because the FlexboxLayout_
		 * group runs 1705 through 1716. Each sits 1559 above its attr layout_ partner.
		 */
		public static final int FlexboxLayout_Layout_layout_alignSelf = 1717;
		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 1718;
		public static final int FlexboxLayout_Layout_layout_flexGrow = 1719;
		public static final int FlexboxLayout_Layout_layout_flexShrink = 1720;
		public static final int FlexboxLayout_Layout_layout_maxHeight = 1721;
		public static final int FlexboxLayout_Layout_layout_maxWidth = 1722;
		public static final int FlexboxLayout_Layout_layout_minHeight = 1723;
		public static final int FlexboxLayout_Layout_layout_minWidth = 1724;
		public static final int FlexboxLayout_Layout_layout_order = 1725;
		public static final int FlexboxLayout_Layout_layout_wrapBefore = 1726;
		/**
		 * Opens the FlexboxLayout_ group at 1705. It has twelve entries ending with
		 * showDividerVertical at 1716, and the Layout_ group continues at 1717.
		 */
		public static final int FlexboxLayout_alignContent = 1705;
		public static final int FlexboxLayout_alignItems = 1706;
		public static final int FlexboxLayout_dividerDrawable = 1707;
		public static final int FlexboxLayout_dividerDrawableHorizontal = 1708;
		public static final int FlexboxLayout_dividerDrawableVertical = 1709;
		public static final int FlexboxLayout_flexDirection = 1710;
		public static final int FlexboxLayout_flexWrap = 1711;
		public static final int FlexboxLayout_justifyContent = 1712;
		public static final int FlexboxLayout_maxLine = 1713;
		public static final int FlexboxLayout_showDivider = 1714;
		public static final int FlexboxLayout_showDividerHorizontal = 1715;
		public static final int FlexboxLayout_showDividerVertical = 1716;
		/**
		 * FontFamilyFont_ (1734 to 1743) is declared before FontFamily_ (1727 to 1733) because "F"
		 * has a lower code than "_". In value order, FontFamily_ comes first.
		 */
		public static final int FontFamilyFont_android_font = 1734;
		public static final int FontFamilyFont_android_fontStyle = 1735;
		public static final int FontFamilyFont_android_fontVariationSettings = 1736;
		public static final int FontFamilyFont_android_fontWeight = 1737;
		public static final int FontFamilyFont_android_ttcIndex = 1738;
		/**
		 * Five attribute names each appear twice in this group. The android_ forms take 1734 to
		 * 1738 and the plain forms take 1739 to 1743, so android_font and font are five apart.
		 */
		public static final int FontFamilyFont_font = 1739;
		public static final int FontFamilyFont_fontStyle = 1740;
		public static final int FontFamilyFont_fontVariationSettings = 1741;
		public static final int FontFamilyFont_fontWeight = 1742;
		public static final int FontFamilyFont_ttcIndex = 1743;
		public static final int FontFamily_fontProviderAuthority = 1727;
		public static final int FontFamily_fontProviderCerts = 1728;
		public static final int FontFamily_fontProviderFetchStrategy = 1729;
		public static final int FontFamily_fontProviderFetchTimeout = 1730;
		public static final int FontFamily_fontProviderPackage = 1731;
		public static final int FontFamily_fontProviderQuery = 1732;
		public static final int FontFamily_fontProviderSystemFontFamily = 1733;
		/**
		 * GradientColorItem_ holds two entries, 1756 and 1757. They follow the twelve
		 * GradientColor_ entries (1744 to 1755) in value order even though they are declared
		 * first.
		 */
		public static final int GradientColorItem_android_color = 1756;
		public static final int GradientColorItem_android_offset = 1757;
		public static final int GradientColor_android_centerColor = 1744;
		public static final int GradientColor_android_centerX = 1745;
		public static final int GradientColor_android_centerY = 1746;
		public static final int GradientColor_android_endColor = 1747;
		public static final int GradientColor_android_endX = 1748;
		public static final int GradientColor_android_endY = 1749;
		public static final int GradientColor_android_gradientRadius = 1750;
		public static final int GradientColor_android_startColor = 1751;
		public static final int GradientColor_android_startX = 1752;
		public static final int GradientColor_android_startY = 1753;
		public static final int GradientColor_android_tileMode = 1754;
		public static final int GradientColor_android_type = 1755;
		/**
		 * LinearLayoutCompat_Layout_ holds four entries, 1767 to 1770. They come after the nine
		 * plain LinearLayoutCompat_ entries (1758 to 1766) in value order.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1767;
		public static final int LinearLayoutCompat_Layout_android_layout_height = 1768;
		public static final int LinearLayoutCompat_Layout_android_layout_weight = 1769;
		public static final int LinearLayoutCompat_Layout_android_layout_width = 1770;
		public static final int LinearLayoutCompat_android_baselineAligned = 1758;
		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1759;
		public static final int LinearLayoutCompat_android_gravity = 1760;
		public static final int LinearLayoutCompat_android_orientation = 1761;
		public static final int LinearLayoutCompat_android_weightSum = 1762;
		public static final int LinearLayoutCompat_divider = 1763;
		public static final int LinearLayoutCompat_dividerPadding = 1764;
		public static final int LinearLayoutCompat_measureWithLargestChild = 1765;
		public static final int LinearLayoutCompat_showDividers = 1766;
		/**
		 * A two-entry group, 1771 and 1772. Its value order matches its place in the declarations.
		 */
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1771;
		public static final int ListPopupWindow_android_dropDownVerticalOffset = 1772;
		/**
		 * Opens MenuGroup_ at 1773 with six entries, all android_-prefixed. MenuItem_ continues at
		 * 1779.
		 */
		public static final int MenuGroup_android_checkableBehavior = 1773;
		public static final int MenuGroup_android_enabled = 1774;
		public static final int MenuGroup_android_id = 1775;
		public static final int MenuGroup_android_menuCategory = 1776;
		public static final int MenuGroup_android_orderInCategory = 1777;
		public static final int MenuGroup_android_visible = 1778;
		/**
		 * Opens the MenuItem_ group of 17 entries, 1779 through 1795. The three action entries
		 * sort ahead of the android_ ones, because "c" comes before "n" at the second letter.
		 */
		public static final int MenuItem_actionLayout = 1779;
		public static final int MenuItem_actionProviderClass = 1780;
		public static final int MenuItem_actionViewClass = 1781;
		public static final int MenuItem_android_alphabeticShortcut = 1782;
		public static final int MenuItem_android_checkable = 1783;
		public static final int MenuItem_android_checked = 1784;
		public static final int MenuItem_android_enabled = 1785;
		public static final int MenuItem_android_icon = 1786;
		public static final int MenuItem_android_id = 1787;
		public static final int MenuItem_android_menuCategory = 1788;
		public static final int MenuItem_android_numericShortcut = 1789;
		public static final int MenuItem_android_onClick = 1790;
		public static final int MenuItem_android_orderInCategory = 1791;
		public static final int MenuItem_android_title = 1792;
		public static final int MenuItem_android_titleCondensed = 1793;
		public static final int MenuItem_android_visible = 1794;
		public static final int MenuItem_showAsAction = 1795;
		public static final int MenuView_android_headerBackground = 1796;
		public static final int MenuView_android_horizontalDivider = 1797;
		public static final int MenuView_android_itemBackground = 1798;
		public static final int MenuView_android_itemIconDisabledAlpha = 1799;
		public static final int MenuView_android_itemTextAppearance = 1800;
		public static final int MenuView_android_verticalDivider = 1801;
		public static final int MenuView_android_windowAnimationStyle = 1802;
		public static final int MenuView_preserveIconSpacing = 1803;
		/**
		 * Declared before PopupWindow_ but numbered 1806, after
		 * PopupWindow_android_popupBackground (1804) and PopupWindow_overlapAnchor (1805).
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 1806;
		public static final int PopupWindow_android_popupBackground = 1804;
		public static final int PopupWindow_overlapAnchor = 1805;
		/**
		 * Opens the RecyclerView_ group of twelve entries, 1807 through 1818.
		 */
		public static final int RecyclerView_android_clipToPadding = 1807;
		public static final int RecyclerView_android_descendantFocusability = 1808;
		public static final int RecyclerView_android_orientation = 1809;
		public static final int RecyclerView_fastScrollEnabled = 1810;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 1811;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 1812;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 1813;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 1814;
		public static final int RecyclerView_layoutManager = 1815;
		public static final int RecyclerView_reverseLayout = 1816;
		public static final int RecyclerView_spanCount = 1817;
		public static final int RecyclerView_stackFromEnd = 1818;
		/**
		 * Shares its attribute suffix with View_android_focusable at 1988. The group prefix gives
		 * each its own number, and 1819 belongs to SearchView_.
		 */
		public static final int SearchView_android_focusable = 1819;
		public static final int SearchView_android_imeOptions = 1820;
		public static final int SearchView_android_inputType = 1821;
		public static final int SearchView_android_maxWidth = 1822;
		public static final int SearchView_closeIcon = 1823;
		public static final int SearchView_commitIcon = 1824;
		public static final int SearchView_defaultQueryHint = 1825;
		public static final int SearchView_goIcon = 1826;
		public static final int SearchView_iconifiedByDefault = 1827;
		public static final int SearchView_layout = 1828;
		public static final int SearchView_queryBackground = 1829;
		public static final int SearchView_queryHint = 1830;
		public static final int SearchView_searchHintIcon = 1831;
		public static final int SearchView_searchIcon = 1832;
		public static final int SearchView_submitBackground = 1833;
		public static final int SearchView_suggestionRowLayout = 1834;
		public static final int SearchView_voiceIcon = 1835;
		/**
		 * The Spinner_ group holds four entries, 1836 to 1839. The SwitchCompat_ group continues
		 * at 1840.
		 */
		public static final int Spinner_android_dropDownWidth = 1836;
		public static final int Spinner_android_popupBackground = 1837;
		public static final int Spinner_android_prompt = 1838;
		public static final int Spinner_popupTheme = 1839;
		public static final int SwitchCompat_android_textOff = 1840;
		public static final int SwitchCompat_android_textOn = 1841;
		public static final int SwitchCompat_android_thumb = 1842;
		public static final int SwitchCompat_showText = 1843;
		public static final int SwitchCompat_splitTrack = 1844;
		public static final int SwitchCompat_switchMinWidth = 1845;
		public static final int SwitchCompat_switchPadding = 1846;
		public static final int SwitchCompat_switchTextAppearance = 1847;
		public static final int SwitchCompat_thumbTextPadding = 1848;
		public static final int SwitchCompat_track = 1849;
		/**
		 * The TextAppearance_ group holds five entries, 1850 to 1854. Four carry the android_
		 * prefix and textAllCaps comes last.
		 */
		public static final int TextAppearance_android_textColor = 1850;
		public static final int TextAppearance_android_textSize = 1851;
		public static final int TextAppearance_android_textStyle = 1852;
		public static final int TextAppearance_android_typeface = 1853;
		public static final int TextAppearance_textAllCaps = 1854;
		/**
		 * Opens the Theme_ group of 108 entries, 1855 through 1962. It is the largest group in
		 * this class, and most entries pair with an attr field of the same bare name.
		 */
		public static final int Theme_actionBarDivider = 1855;
		public static final int Theme_actionBarItemBackground = 1856;
		public static final int Theme_actionBarPopupTheme = 1857;
		public static final int Theme_actionBarSize = 1858;
		public static final int Theme_actionBarSplitStyle = 1859;
		public static final int Theme_actionBarStyle = 1860;
		public static final int Theme_actionBarTabBarStyle = 1861;
		public static final int Theme_actionBarTabStyle = 1862;
		public static final int Theme_actionBarTabTextStyle = 1863;
		public static final int Theme_actionBarTheme = 1864;
		public static final int Theme_actionBarWidgetTheme = 1865;
		public static final int Theme_actionButtonStyle = 1866;
		public static final int Theme_actionDropDownStyle = 1867;
		public static final int Theme_actionMenuTextAppearance = 1868;
		public static final int Theme_actionMenuTextColor = 1869;
		public static final int Theme_actionModeBackground = 1870;
		public static final int Theme_actionModeCloseButtonStyle = 1871;
		public static final int Theme_actionModeCloseDrawable = 1872;
		public static final int Theme_actionModeCopyDrawable = 1873;
		public static final int Theme_actionModeCutDrawable = 1874;
		public static final int Theme_actionModeFindDrawable = 1875;
		public static final int Theme_actionModePasteDrawable = 1876;
		public static final int Theme_actionModePopupWindowStyle = 1877;
		public static final int Theme_actionModeSelectAllDrawable = 1878;
		public static final int Theme_actionModeShareDrawable = 1879;
		public static final int Theme_actionModeSplitBackground = 1880;
		public static final int Theme_actionModeStyle = 1881;
		public static final int Theme_actionModeWebSearchDrawable = 1882;
		public static final int Theme_actionOverflowButtonStyle = 1883;
		public static final int Theme_actionOverflowMenuStyle = 1884;
		public static final int Theme_activityChooserViewStyle = 1885;
		public static final int Theme_alertDialogButtonGroupStyle = 1886;
		public static final int Theme_alertDialogCenterButtons = 1887;
		public static final int Theme_alertDialogStyle = 1888;
		public static final int Theme_alertDialogTheme = 1889;
		/**
		 * This entry and Theme_android_windowIsFloating (1891) have no attr field of the same
		 * name. They are one reason the gap to attr values is not constant across the Theme_
		 * group.
		 */
		public static final int Theme_android_windowAnimationStyle = 1890;
		public static final int Theme_android_windowIsFloating = 1891;
		public static final int Theme_autoCompleteTextViewStyle = 1892;
		public static final int Theme_borderlessButtonStyle = 1893;
		public static final int Theme_buttonBarButtonStyle = 1894;
		public static final int Theme_buttonBarNegativeButtonStyle = 1895;
		public static final int Theme_buttonBarNeutralButtonStyle = 1896;
		public static final int Theme_buttonBarPositiveButtonStyle = 1897;
		public static final int Theme_buttonBarStyle = 1898;
		public static final int Theme_buttonStyle = 1899;
		public static final int Theme_buttonStyleSmall = 1900;
		public static final int Theme_checkboxStyle = 1901;
		public static final int Theme_checkedTextViewStyle = 1902;
		public static final int Theme_colorAccent = 1903;
		public static final int Theme_colorButtonNormal = 1904;
		public static final int Theme_colorControlActivated = 1905;
		public static final int Theme_colorControlHighlight = 1906;
		public static final int Theme_colorControlNormal = 1907;
		public static final int Theme_colorPrimary = 1908;
		public static final int Theme_colorPrimaryDark = 1909;
		public static final int Theme_colorSwitchThumbNormal = 1910;
		public static final int Theme_controlBackground = 1911;
		public static final int Theme_dialogPreferredPadding = 1912;
		public static final int Theme_dialogTheme = 1913;
		public static final int Theme_dividerHorizontal = 1914;
		public static final int Theme_dividerVertical = 1915;
		public static final int Theme_dropDownListViewStyle = 1916;
		public static final int Theme_dropdownListPreferredItemHeight = 1917;
		public static final int Theme_editTextBackground = 1918;
		public static final int Theme_editTextColor = 1919;
		public static final int Theme_editTextStyle = 1920;
		public static final int Theme_homeAsUpIndicator = 1921;
		public static final int Theme_listChoiceBackgroundIndicator = 1922;
		public static final int Theme_listDividerAlertDialog = 1923;
		public static final int Theme_listPopupWindowStyle = 1924;
		public static final int Theme_listPreferredItemHeight = 1925;
		public static final int Theme_listPreferredItemHeightLarge = 1926;
		public static final int Theme_listPreferredItemHeightSmall = 1927;
		public static final int Theme_listPreferredItemPaddingLeft = 1928;
		public static final int Theme_listPreferredItemPaddingRight = 1929;
		public static final int Theme_panelBackground = 1930;
		public static final int Theme_panelMenuListTheme = 1931;
		public static final int Theme_panelMenuListWidth = 1932;
		public static final int Theme_popupMenuStyle = 1933;
		public static final int Theme_popupWindowStyle = 1934;
		public static final int Theme_radioButtonStyle = 1935;
		public static final int Theme_ratingBarStyle = 1936;
		public static final int Theme_searchViewStyle = 1937;
		public static final int Theme_selectableItemBackground = 1938;
		public static final int Theme_selectableItemBackgroundBorderless = 1939;
		public static final int Theme_spinnerDropDownItemStyle = 1940;
		public static final int Theme_spinnerStyle = 1941;
		public static final int Theme_switchStyle = 1942;
		public static final int Theme_textAppearanceLargePopupMenu = 1943;
		public static final int Theme_textAppearanceListItem = 1944;
		public static final int Theme_textAppearanceListItemSmall = 1945;
		public static final int Theme_textAppearanceSearchResultSubtitle = 1946;
		public static final int Theme_textAppearanceSearchResultTitle = 1947;
		public static final int Theme_textAppearanceSmallPopupMenu = 1948;
		public static final int Theme_textColorAlertDialogListItem = 1949;
		public static final int Theme_textColorSearchUrl = 1950;
		public static final int Theme_toolbarNavigationButtonStyle = 1951;
		public static final int Theme_toolbarStyle = 1952;
		public static final int Theme_windowActionBar = 1953;
		public static final int Theme_windowActionBarOverlay = 1954;
		public static final int Theme_windowActionModeOverlay = 1955;
		public static final int Theme_windowFixedHeightMajor = 1956;
		public static final int Theme_windowFixedHeightMinor = 1957;
		public static final int Theme_windowFixedWidthMajor = 1958;
		public static final int Theme_windowFixedWidthMinor = 1959;
		public static final int Theme_windowMinWidthMajor = 1960;
		public static final int Theme_windowMinWidthMinor = 1961;
		public static final int Theme_windowNoTitle = 1962;
		/**
		 * Opens the Toolbar_ group of 25 entries, 1963 through 1987.
		 */
		public static final int Toolbar_android_gravity = 1963;
		public static final int Toolbar_android_minHeight = 1964;
		public static final int Toolbar_collapseContentDescription = 1965;
		public static final int Toolbar_collapseIcon = 1966;
		public static final int Toolbar_contentInsetEnd = 1967;
		public static final int Toolbar_contentInsetLeft = 1968;
		public static final int Toolbar_contentInsetRight = 1969;
		public static final int Toolbar_contentInsetStart = 1970;
		public static final int Toolbar_logo = 1971;
		public static final int Toolbar_logoDescription = 1972;
		public static final int Toolbar_maxButtonHeight = 1973;
		public static final int Toolbar_navigationContentDescription = 1974;
		public static final int Toolbar_navigationIcon = 1975;
		public static final int Toolbar_popupTheme = 1976;
		public static final int Toolbar_subtitle = 1977;
		public static final int Toolbar_subtitleTextAppearance = 1978;
		public static final int Toolbar_subtitleTextColor = 1979;
		public static final int Toolbar_title = 1980;
		public static final int Toolbar_titleMarginBottom = 1981;
		public static final int Toolbar_titleMarginEnd = 1982;
		public static final int Toolbar_titleMarginStart = 1983;
		public static final int Toolbar_titleMarginTop = 1984;
		public static final int Toolbar_titleMargins = 1985;
		public static final int Toolbar_titleTextAppearance = 1986;
		public static final int Toolbar_titleTextColor = 1987;
		/**
		 * Declared before View_ but numbered 1993, after the five View_ entries (1988 to 1992).
		 * ViewStubCompat_ follows at 1996.
		 */
		public static final int ViewBackgroundHelper_android_background = 1993;
		public static final int ViewBackgroundHelper_backgroundTint = 1994;
		public static final int ViewBackgroundHelper_backgroundTintMode = 1995;
		public static final int ViewStubCompat_android_id = 1996;
		public static final int ViewStubCompat_android_inflatedId = 1997;
		/**
		 * Holds 1998, the highest value in the whole file. It is not the last declaration in this
		 * class.
		 */
		public static final int ViewStubCompat_android_layout = 1998;
		/**
		 * Opens the five View_ entries, 1988 through 1992, in value order. They are declared after
		 * ViewBackgroundHelper_ and ViewStubCompat_ because "_" has a higher code than "B" and
		 * "S".
		 */
		public static final int View_android_focusable = 1988;
		public static final int View_android_theme = 1989;
		public static final int View_paddingEnd = 1990;
		public static final int View_paddingStart = 1991;
		/**
		 * The last declaration in the file but not its highest value. View_theme holds 1992, while
		 * ViewStubCompat_android_layout above holds 1998. The next value not yet used by any field
		 * is 1999.
		 */
		public static final int View_theme = 1992;
	}
}
