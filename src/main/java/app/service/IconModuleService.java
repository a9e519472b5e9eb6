/*
 * Maps icon names to single glyph characters and answers lookups by name. populate() fills one
 * private LinkedHashMap with names that all begin with "fas-". It does this through batched
 * GlyphRegistry.putCharEntries calls and two direct puts, and getGlyph() then reads that same map.
 * Lookups accept the stored "fas-" form or a short "fa-" form, which is rewritten to "fas-" before
 * the map is queried. Nothing in this class fills the map except populate(), so getGlyph() returns
 * null for every name until populate() has run on the instance. A null result also stands for
 * null, blank and unknown names, so callers must check it before using the character.
 */
package app.service;

import kotlin.text.StringsKt;
import java.util.LinkedHashMap;

/**
 * Each instance owns its own map, so every new IconModuleService needs its own populate() call;
 * names loaded into one instance are not visible through another instance's getGlyph().
 */
public final class IconModuleService {
    /**
     * Keyed by the full "fas-" name, with the glyph as a boxed Character so that get() can report
     * a miss as null. Keys match exactly and case-sensitively through String equality, so
     * "fas-Bell" or "fas-bell " never hit the entry passed in as "fas-bell".
     */
    private final LinkedHashMap<String, Character> glyphs = new LinkedHashMap<>();

    /**
     * Returns the glyph for a name, or null when the name is null, blank or not stored. Worked
     * cases: "fa-bell" is rewritten to "fas-bell" and looked up. "fas-bell" does not start with
     * "fa-" because its third character is 's', so it is looked up unchanged. "Fa-bell" is not
     * rewritten, since the prefix test is case-sensitive, and it misses. "fa-" alone becomes
     * "fas-", which matches no name. Unboxing any of these misses to char throws
     * NullPointerException.
     */
    public final Character getGlyph(String str) {
        // Blank means empty or whitespace only, such as "" or "   ", and these return null without
        // touching the map. Surrounding whitespace on an otherwise valid name is not trimmed:
        // "fa-bell " passes this check, becomes "fas-bell " and misses.
        if (str == null || StringsKt.isBlank(str)) {
            // Returning early here keeps null away from the startsWith and replace calls below,
            // and skips a lookup that could never match a stored name.
            return null;
        }
        // Plain "fa-" names are looked up in the solid ("fas-") set.
        return this.glyphs.get(StringsKt.startsWith(str, "fa-", false) ? StringsKt.replace(str, "fa-", "fas-", false) : str);
    }

    /**
     * Loads every name-to-glyph pair into the shared map, and getGlyph() can find nothing until
     * this has run. The map is never cleared first. For the two direct put calls at the end, a
     * second run replaces each value under the same key, so those calls do not grow the map.
     */
    public final void populate() {
        // Local alias for the field, handed to every batch call below. It is the same map object,
        // so whatever the batches store is exactly what getGlyph() reads later.
        LinkedHashMap<String, Character> linkedHashMap = this.glyphs;
        // Each batch call passes one char ahead of the map, then four names alternating with three
        // more chars: eight values carrying four names. Extending a batch or adding a new one
        // means keeping that exact shape. A single extra name can instead go through put on the
        // map, as at the end of this method.
        GlyphRegistry.putCharEntries('\uf640', linkedHashMap, "fas-abacus", '\uf6ae', "fas-acorn", '\uf641', "fas-ad", '\uf2b9', "fas-address-book");
        GlyphRegistry.putCharEntries('\uf2bb', linkedHashMap, "fas-address-card", '\uf042', "fas-adjust", '\uf5d0', "fas-air-freshener", '\uf34e', "fas-alarm-clock");
        // Names are separate keys even when one extends another. getGlyph("fa-align") looks up
        // "fas-align", which is not among these names, so it returns null rather than matching
        // "fas-align-left", because the lookup is a whole-string get with no prefix search.
        GlyphRegistry.putCharEntries('\uf6b0', linkedHashMap, "fas-alicorn", '\uf037', "fas-align-center", '\uf039', "fas-align-justify", '\uf036', "fas-align-left");
        GlyphRegistry.putCharEntries('\uf038', linkedHashMap, "fas-align-right", '\uf461', "fas-allergies", '\uf0f9', "fas-ambulance", '\uf2a3', "fas-american-sign-language-interpreting");
        GlyphRegistry.putCharEntries('\uf643', linkedHashMap, "fas-analytics", '\uf13d', "fas-anchor", '\uf779', "fas-angel", '\uf103', "fas-angle-double-down");
        // Direction variants are distinct keys. "fa-angle-double-left" becomes
        // "fas-angle-double-left", and only that exact string can match; it never falls back to
        // "fas-angle-left".
        GlyphRegistry.putCharEntries('\uf100', linkedHashMap, "fas-angle-double-left", '\uf101', "fas-angle-double-right", '\uf102', "fas-angle-double-up", '\uf107', "fas-angle-down");
        GlyphRegistry.putCharEntries('\uf104', linkedHashMap, "fas-angle-left", '\uf105', "fas-angle-right", '\uf106', "fas-angle-up", '\uf556', "fas-angry");
        GlyphRegistry.putCharEntries('\uf644', linkedHashMap, "fas-ankh", '\uf5d1', "fas-apple-alt", '\uf6b1', "fas-apple-crate", '\uf187', "fas-archive");
        GlyphRegistry.putCharEntries('\uf557', linkedHashMap, "fas-archway", '\uf358', "fas-arrow-alt-circle-down", '\uf359', "fas-arrow-alt-circle-left", '\uf35a', "fas-arrow-alt-circle-right");
        GlyphRegistry.putCharEntries('\uf35b', linkedHashMap, "fas-arrow-alt-circle-up", '\uf354', "fas-arrow-alt-down", '\uf346', "fas-arrow-alt-from-bottom", '\uf347', "fas-arrow-alt-from-left");
        GlyphRegistry.putCharEntries('\uf348', linkedHashMap, "fas-arrow-alt-from-right", '\uf349', "fas-arrow-alt-from-top", '\uf355', "fas-arrow-alt-left", '\uf356', "fas-arrow-alt-right");
        GlyphRegistry.putCharEntries('\uf350', linkedHashMap, "fas-arrow-alt-square-down", '\uf351', "fas-arrow-alt-square-left", '\uf352', "fas-arrow-alt-square-right", '\uf353', "fas-arrow-alt-square-up");
        GlyphRegistry.putCharEntries('\uf34a', linkedHashMap, "fas-arrow-alt-to-bottom", '\uf34b', "fas-arrow-alt-to-left", '\uf34c', "fas-arrow-alt-to-right", '\uf34d', "fas-arrow-alt-to-top");
        // The "-alt" suffix names its own entry. getGlyph("fa-arrow-alt-up") looks for
        // "fas-arrow-alt-up", given in this batch, and a missing variant such as
        // "fa-arrow-alt-up-slash" returns null instead of resolving to the nearer "fas-arrow-up".
        GlyphRegistry.putCharEntries('\uf357', linkedHashMap, "fas-arrow-alt-up", '\uf0ab', "fas-arrow-circle-down", '\uf0a8', "fas-arrow-circle-left", '\uf0a9', "fas-arrow-circle-right");
        GlyphRegistry.putCharEntries('\uf0aa', linkedHashMap, "fas-arrow-circle-up", '\uf063', "fas-arrow-down", '\uf342', "fas-arrow-from-bottom", '\uf343', "fas-arrow-from-left");
        GlyphRegistry.putCharEntries('\uf344', linkedHashMap, "fas-arrow-from-right", '\uf345', "fas-arrow-from-top", '\uf060', "fas-arrow-left", '\uf061', "fas-arrow-right");
        // Plural and singular names are unrelated strings to the map. "fas-arrows" is given here,
        // but no name is exactly "fas-arrow", so getGlyph("fa-arrow") returns null.
        GlyphRegistry.putCharEntries('\uf047', linkedHashMap, "fas-arrows", '\uf0b2', "fas-arrows-alt", '\uf337', "fas-arrows-alt-h", '\uf338', "fas-arrows-alt-v");
        GlyphRegistry.putCharEntries('\uf07e', linkedHashMap, "fas-arrows-h", '\uf339', "fas-arrow-square-down", '\uf33a', "fas-arrow-square-left", '\uf33b', "fas-arrow-square-right");
        GlyphRegistry.putCharEntries('\uf33c', linkedHashMap, "fas-arrow-square-up", '\uf07d', "fas-arrows-v", '\uf33d', "fas-arrow-to-bottom", '\uf33e', "fas-arrow-to-left");
        GlyphRegistry.putCharEntries('\uf340', linkedHashMap, "fas-arrow-to-right", '\uf341', "fas-arrow-to-top", '\uf062', "fas-arrow-up", '\uf2a2', "fas-assistive-listening-systems");
        GlyphRegistry.putCharEntries('\uf069', linkedHashMap, "fas-asterisk", '\uf1fa', "fas-at", '\uf558', "fas-atlas", '\uf5d2', "fas-atom");
        GlyphRegistry.putCharEntries('\uf5d3', linkedHashMap, "fas-atom-alt", '\uf29e', "fas-audio-description", '\uf559', "fas-award", '\uf6b2', "fas-axe");
        GlyphRegistry.putCharEntries('\uf6b3', linkedHashMap, "fas-axe-battle", '\uf77c', "fas-baby", '\uf77d', "fas-baby-carriage", '\uf5d4', "fas-backpack");
        // getGlyph("fa-backspace") looks up "fas-backspace"; the "fa-" rewrite keeps the rest of
        // the name untouched, so the lookup key is always four characters longer than a short-form
        // input that begins with "fa-" once.
        GlyphRegistry.putCharEntries('\uf55a', linkedHashMap, "fas-backspace", '\uf04a', "fas-backward", '\uf7e5', "fas-bacon", '\uf335', "fas-badge");
        GlyphRegistry.putCharEntries('\uf336', linkedHashMap, "fas-badge-check", '\uf645', "fas-badge-dollar", '\uf646', "fas-badge-percent", '\uf6b4', "fas-badger-honey");
        GlyphRegistry.putCharEntries('\uf24e', linkedHashMap, "fas-balance-scale", '\uf515', "fas-balance-scale-left", '\uf516', "fas-balance-scale-right", '\uf732', "fas-ballot");
        GlyphRegistry.putCharEntries('\uf733', linkedHashMap, "fas-ballot-check", '\uf77e', "fas-ball-pile", '\uf05e', "fas-ban", '\uf462', "fas-band-aid");
        GlyphRegistry.putCharEntries('\uf02a', linkedHashMap, "fas-barcode", '\uf463', "fas-barcode-alt", '\uf464', "fas-barcode-read", '\uf465', "fas-barcode-scan");
        // getGlyph("fa-baseball") can reach only "fas-baseball". The separate name
        // "fas-baseball-ball" needs its full spelling, since no partial or closest match is tried.
        GlyphRegistry.putCharEntries('\uf0c9', linkedHashMap, "fas-bars", '\uf432', "fas-baseball", '\uf433', "fas-baseball-ball", '\uf434', "fas-basketball-ball");
        GlyphRegistry.putCharEntries('\uf435', linkedHashMap, "fas-basketball-hoop", '\uf6b5', "fas-bat", '\uf2cd', "fas-bath", '\uf376', "fas-battery-bolt");
        GlyphRegistry.putCharEntries('\uf244', linkedHashMap, "fas-battery-empty", '\uf240', "fas-battery-full", '\uf242', "fas-battery-half", '\uf243', "fas-battery-quarter");
        // The battery names spell their level out in words. "fa-battery-three-quarters" maps to a
        // name given here, while a numeric spelling such as "fa-battery-75" looks up
        // "fas-battery-75", which is not among these names, and returns null.
        GlyphRegistry.putCharEntries('\uf377', linkedHashMap, "fas-battery-slash", '\uf241', "fas-battery-three-quarters", '\uf236', "fas-bed", '\uf0fc', "fas-beer");
        GlyphRegistry.putCharEntries('\uf0f3', linkedHashMap, "fas-bell", '\uf77f', "fas-bells", '\uf5d5', "fas-bell-school", '\uf5d6', "fas-bell-school-slash");
        GlyphRegistry.putCharEntries('\uf1f6', linkedHashMap, "fas-bell-slash", '\uf55b', "fas-bezier-curve", '\uf647', "fas-bible", '\uf206', "fas-bicycle");
        GlyphRegistry.putCharEntries('\uf1e5', linkedHashMap, "fas-binoculars", '\uf780', "fas-biohazard", '\uf1fd', "fas-birthday-cake", '\uf498', "fas-blanket");
        GlyphRegistry.putCharEntries('\uf517', linkedHashMap, "fas-blender", '\uf6b6', "fas-blender-phone", '\uf29d', "fas-blind", '\uf781', "fas-blog");
        // Short one-word names go through the same rewrite: "fa-bold" becomes "fas-bold" and
        // "fa-bomb" becomes "fas-bomb", both names passed in this batch.
        GlyphRegistry.putCharEntries('\uf032', linkedHashMap, "fas-bold", '\uf0e7', "fas-bolt", '\uf1e2', "fas-bomb", '\uf5d7', "fas-bone");
        GlyphRegistry.putCharEntries('\uf5d8', linkedHashMap, "fas-bone-break", '\uf55c', "fas-bong", '\uf02d', "fas-book", '\uf5d9', "fas-book-alt");
        GlyphRegistry.putCharEntries('\uf6b7', linkedHashMap, "fas-book-dead", '\uf499', "fas-book-heart", '\uf02e', "fas-bookmark", '\uf7e6', "fas-book-medical");
        GlyphRegistry.putCharEntries('\uf518', linkedHashMap, "fas-book-open", '\uf5da', "fas-book-reader", '\uf5db', "fas-books", '\uf7e8', "fas-books-medical");
        GlyphRegistry.putCharEntries('\uf6b8', linkedHashMap, "fas-book-spells", '\uf7e7', "fas-book-user", '\uf782', "fas-boot", '\uf734', "fas-booth-curtain");
        GlyphRegistry.putCharEntries('\uf6b9', linkedHashMap, "fas-bow-arrow", '\uf436', "fas-bowling-ball", '\uf437', "fas-bowling-pins", '\uf466', "fas-box");
        // getGlyph("fa-boxes") and getGlyph("fa-box") look up different keys, "fas-boxes" and
        // "fas-box"; neither result is derived from the other.
        GlyphRegistry.putCharEntries('\uf49a', linkedHashMap, "fas-box-alt", '\uf735', "fas-box-ballot", '\uf467', "fas-box-check", '\uf468', "fas-boxes");
        GlyphRegistry.putCharEntries('\uf4a1', linkedHashMap, "fas-boxes-alt", '\uf49b', "fas-box-fragile", '\uf49c', "fas-box-full", '\uf49d', "fas-box-heart");
        GlyphRegistry.putCharEntries('\uf438', linkedHashMap, "fas-boxing-glove", '\uf49e', "fas-box-open", '\uf49f', "fas-box-up", '\uf4a0', "fas-box-usd");
        GlyphRegistry.putCharEntries('\uf7e9', linkedHashMap, "fas-brackets", '\uf7ea', "fas-brackets-curly", '\uf2a1', "fas-braille", '\uf5dc', "fas-brain");
        GlyphRegistry.putCharEntries('\uf7eb', linkedHashMap, "fas-bread-loaf", '\uf7ec', "fas-bread-slice", '\uf0b1', "fas-briefcase", '\uf469', "fas-briefcase-medical");
        GlyphRegistry.putCharEntries('\uf519', linkedHashMap, "fas-broadcast-tower", '\uf51a', "fas-broom", '\uf37e', "fas-browser", '\uf55d', "fas-brush");
        GlyphRegistry.putCharEntries('\uf188', linkedHashMap, "fas-bug", '\uf1ad', "fas-building", '\uf0a1', "fas-bullhorn", '\uf140', "fas-bullseye");
        GlyphRegistry.putCharEntries('\uf648', linkedHashMap, "fas-bullseye-arrow", '\uf649', "fas-bullseye-pointer", '\uf46a', "fas-burn", '\uf7ed', "fas-burrito");
        GlyphRegistry.putCharEntries('\uf207', linkedHashMap, "fas-bus", '\uf55e', "fas-bus-alt", '\uf64a', "fas-business-time", '\uf5dd', "fas-bus-school");
        GlyphRegistry.putCharEntries('\uf64b', linkedHashMap, "fas-cabinet-filing", '\uf1ec', "fas-calculator", '\uf64c', "fas-calculator-alt", '\uf133', "fas-calendar");
        // The calendar names share a stem but are independent entries. "fa-calendar-alt" resolves
        // through "fas-calendar-alt", and an unlisted form such as "fa-calendar-alt-check" returns
        // null rather than resolving to "fas-calendar-check".
        GlyphRegistry.putCharEntries('\uf073', linkedHashMap, "fas-calendar-alt", '\uf274', "fas-calendar-check", '\uf783', "fas-calendar-day", '\uf333', "fas-calendar-edit");
        GlyphRegistry.putCharEntries('\uf334', linkedHashMap, "fas-calendar-exclamation", '\uf272', "fas-calendar-minus", '\uf271', "fas-calendar-plus", '\uf736', "fas-calendar-star");
        GlyphRegistry.putCharEntries('\uf273', linkedHashMap, "fas-calendar-times", '\uf784', "fas-calendar-week", '\uf030', "fas-camera", '\uf332', "fas-camera-alt");
        GlyphRegistry.putCharEntries('\uf083', linkedHashMap, "fas-camera-retro", '\uf6ba', "fas-campfire", '\uf6bb', "fas-campground", '\uf6bc', "fas-candle-holder");
        GlyphRegistry.putCharEntries('\uf786', linkedHashMap, "fas-candy-cane", '\uf6bd', "fas-candy-corn", '\uf55f', "fas-cannabis", '\uf46b', "fas-capsules");
        GlyphRegistry.putCharEntries('\uf1b9', linkedHashMap, "fas-car", '\uf5de', "fas-car-alt", '\uf5df', "fas-car-battery", '\uf5e0', "fas-car-bump");
        GlyphRegistry.putCharEntries('\uf5e1', linkedHashMap, "fas-car-crash", '\uf32d', "fas-caret-circle-down", '\uf32e', "fas-caret-circle-left", '\uf330', "fas-caret-circle-right");
        GlyphRegistry.putCharEntries('\uf331', linkedHashMap, "fas-caret-circle-up", '\uf0d7', "fas-caret-down", '\uf0d9', "fas-caret-left", '\uf0da', "fas-caret-right");
        // The four caret-square names differ only in their last word. A lookup must carry the
        // direction, since "fa-caret-square" becomes "fas-caret-square", which is not among these
        // names.
        GlyphRegistry.putCharEntries('\uf150', linkedHashMap, "fas-caret-square-down", '\uf191', "fas-caret-square-left", '\uf152', "fas-caret-square-right", '\uf151', "fas-caret-square-up");
        GlyphRegistry.putCharEntries('\uf0d8', linkedHashMap, "fas-caret-up", '\uf5e2', "fas-car-garage", '\uf5e3', "fas-car-mechanic", '\uf787', "fas-carrot");
        GlyphRegistry.putCharEntries('\uf5e4', linkedHashMap, "fas-car-side", '\uf218', "fas-cart-arrow-down", '\uf5e5', "fas-car-tilt", '\uf217', "fas-cart-plus");
        GlyphRegistry.putCharEntries('\uf5e6', linkedHashMap, "fas-car-wash", '\uf788', "fas-cash-register", '\uf6be', "fas-cat", '\uf6bf', "fas-cauldron");
        GlyphRegistry.putCharEntries('\uf0a3', linkedHashMap, "fas-certificate", '\uf6c0', "fas-chair", '\uf6c1', "fas-chair-office", '\uf51b', "fas-chalkboard");
        GlyphRegistry.putCharEntries('\uf51c', linkedHashMap, "fas-chalkboard-teacher", '\uf5e7', "fas-charging-station", '\uf1fe', "fas-chart-area", '\uf080', "fas-chart-bar");
        GlyphRegistry.putCharEntries('\uf201', linkedHashMap, "fas-chart-line", '\uf64d', "fas-chart-line-down", '\uf78a', "fas-chart-network", '\uf200', "fas-chart-pie");
        GlyphRegistry.putCharEntries('\uf64e', linkedHashMap, "fas-chart-pie-alt", '\uf7ee', "fas-chart-scatter", '\uf00c', "fas-check", '\uf058', "fas-check-circle");
        GlyphRegistry.putCharEntries('\uf560', linkedHashMap, "fas-check-double", '\uf14a', "fas-check-square", '\uf7ef', "fas-cheese", '\uf7f1', "fas-cheeseburger");
        GlyphRegistry.putCharEntries('\uf7f0', linkedHashMap, "fas-cheese-swiss", '\uf439', "fas-chess", '\uf43a', "fas-chess-bishop", '\uf43b', "fas-chess-bishop-alt");
        GlyphRegistry.putCharEntries('\uf43c', linkedHashMap, "fas-chess-board", '\uf43d', "fas-chess-clock", '\uf43e', "fas-chess-clock-alt", '\uf43f', "fas-chess-king");
        GlyphRegistry.putCharEntries('\uf440', linkedHashMap, "fas-chess-king-alt", '\uf441', "fas-chess-knight", '\uf442', "fas-chess-knight-alt", '\uf443', "fas-chess-pawn");
        GlyphRegistry.putCharEntries('\uf444', linkedHashMap, "fas-chess-pawn-alt", '\uf445', "fas-chess-queen", '\uf446', "fas-chess-queen-alt", '\uf447', "fas-chess-rook");
        GlyphRegistry.putCharEntries('\uf448', linkedHashMap, "fas-chess-rook-alt", '\uf13a', "fas-chevron-circle-down", '\uf137', "fas-chevron-circle-left", '\uf138', "fas-chevron-circle-right");
        GlyphRegistry.putCharEntries('\uf139', linkedHashMap, "fas-chevron-circle-up", '\uf322', "fas-chevron-double-down", '\uf323', "fas-chevron-double-left", '\uf324', "fas-chevron-double-right");
        // Hyphens are part of the key. "fa-chevron-right" becomes "fas-chevron-right", but
        // "fa-chevron_right" or "fa-chevronright" keep their own spelling after the rewrite and
        // miss.
        GlyphRegistry.putCharEntries('\uf325', linkedHashMap, "fas-chevron-double-up", '\uf078', "fas-chevron-down", '\uf053', "fas-chevron-left", '\uf054', "fas-chevron-right");
        GlyphRegistry.putCharEntries('\uf329', linkedHashMap, "fas-chevron-square-down", '\uf32a', "fas-chevron-square-left", '\uf32b', "fas-chevron-square-right", '\uf32c', "fas-chevron-square-up");
        GlyphRegistry.putCharEntries('\uf077', linkedHashMap, "fas-chevron-up", '\uf1ae', "fas-child", '\uf78b', "fas-chimney", '\uf51d', "fas-church");
        GlyphRegistry.putCharEntries('\uf111', linkedHashMap, "fas-circle", '\uf1ce', "fas-circle-notch", '\uf64f', "fas-city", '\uf6c2', "fas-claw-marks");
        GlyphRegistry.putCharEntries('\uf7f2', linkedHashMap, "fas-clinic-medical", '\uf328', "fas-clipboard", '\uf46c', "fas-clipboard-check", '\uf46d', "fas-clipboard-list");
        GlyphRegistry.putCharEntries('\uf737', linkedHashMap, "fas-clipboard-list-check", '\uf5e8', "fas-clipboard-prescription", '\uf7f3', "fas-clipboard-user", '\uf017', "fas-clock");
        GlyphRegistry.putCharEntries('\uf24d', linkedHashMap, "fas-clone", '\uf20a', "fas-closed-captioning", '\uf0c2', "fas-cloud", '\uf0ed', "fas-cloud-download");
        GlyphRegistry.putCharEntries('\uf381', linkedHashMap, "fas-cloud-download-alt", '\uf738', "fas-cloud-drizzle", '\uf739', "fas-cloud-hail", '\uf73a', "fas-cloud-hail-mixed");
        GlyphRegistry.putCharEntries('\uf73b', linkedHashMap, "fas-cloud-meatball", '\uf6c3', "fas-cloud-moon", '\uf73c', "fas-cloud-moon-rain", '\uf73d', "fas-cloud-rain");
        GlyphRegistry.putCharEntries('\uf73e', linkedHashMap, "fas-cloud-rainbow", '\uf744', "fas-clouds", '\uf73f', "fas-cloud-showers", '\uf740', "fas-cloud-showers-heavy");
        GlyphRegistry.putCharEntries('\uf741', linkedHashMap, "fas-cloud-sleet", '\uf745', "fas-clouds-moon", '\uf742', "fas-cloud-snow", '\uf746', "fas-clouds-sun");
        GlyphRegistry.putCharEntries('\uf6c4', linkedHashMap, "fas-cloud-sun", '\uf743', "fas-cloud-sun-rain", '\uf0ee', "fas-cloud-upload", '\uf382', "fas-cloud-upload-alt");
        GlyphRegistry.putCharEntries('\uf327', linkedHashMap, "fas-club", '\uf561', "fas-cocktail", '\uf121', "fas-code", '\uf126', "fas-code-branch");
        GlyphRegistry.putCharEntries('\uf386', linkedHashMap, "fas-code-commit", '\uf387', "fas-code-merge", '\uf0f4', "fas-coffee", '\uf6c5', "fas-coffee-togo");
        GlyphRegistry.putCharEntries('\uf6c6', linkedHashMap, "fas-coffin", '\uf013', "fas-cog", '\uf085', "fas-cogs", '\uf51e', "fas-coins");
        // The comment family holds many suffixed forms. Each one, such as "fas-comment-alt-dots",
        // is matched only by its full name, and getGlyph("fa-comment-alt-dot") returns null.
        GlyphRegistry.putCharEntries('\uf0db', linkedHashMap, "fas-columns", '\uf075', "fas-comment", '\uf27a', "fas-comment-alt", '\uf4a2', "fas-comment-alt-check");
        GlyphRegistry.putCharEntries('\uf650', linkedHashMap, "fas-comment-alt-dollar", '\uf4a3', "fas-comment-alt-dots", '\uf4a4', "fas-comment-alt-edit", '\uf4a5', "fas-comment-alt-exclamation");
        GlyphRegistry.putCharEntries('\uf4a6', linkedHashMap, "fas-comment-alt-lines", '\uf7f4', "fas-comment-alt-medical", '\uf4a7', "fas-comment-alt-minus", '\uf4a8', "fas-comment-alt-plus");
        GlyphRegistry.putCharEntries('\uf4a9', linkedHashMap, "fas-comment-alt-slash", '\uf4aa', "fas-comment-alt-smile", '\uf4ab', "fas-comment-alt-times", '\uf4ac', "fas-comment-check");
        GlyphRegistry.putCharEntries('\uf651', linkedHashMap, "fas-comment-dollar", '\uf4ad', "fas-comment-dots", '\uf4ae', "fas-comment-edit", '\uf4af', "fas-comment-exclamation");
        GlyphRegistry.putCharEntries('\uf4b0', linkedHashMap, "fas-comment-lines", '\uf7f5', "fas-comment-medical", '\uf4b1', "fas-comment-minus", '\uf4b2', "fas-comment-plus");
        GlyphRegistry.putCharEntries('\uf086', linkedHashMap, "fas-comments", '\uf4b6', "fas-comments-alt", '\uf652', "fas-comments-alt-dollar", '\uf653', "fas-comments-dollar");
        GlyphRegistry.putCharEntries('\uf4b3', linkedHashMap, "fas-comment-slash", '\uf4b4', "fas-comment-smile", '\uf4b5', "fas-comment-times", '\uf51f', "fas-compact-disc");
        GlyphRegistry.putCharEntries('\uf14e', linkedHashMap, "fas-compass", '\uf5e9', "fas-compass-slash", '\uf066', "fas-compress", '\uf422', "fas-compress-alt");
        GlyphRegistry.putCharEntries('\uf78c', linkedHashMap, "fas-compress-arrows-alt", '\uf326', "fas-compress-wide", '\uf562', "fas-concierge-bell", '\uf4b7', "fas-container-storage");
        GlyphRegistry.putCharEntries('\uf46e', linkedHashMap, "fas-conveyor-belt", '\uf46f', "fas-conveyor-belt-alt", '\uf563', "fas-cookie", '\uf564', "fas-cookie-bite");
        GlyphRegistry.putCharEntries('\uf0c5', linkedHashMap, "fas-copy", '\uf1f9', "fas-copyright", '\uf6c7', "fas-corn", '\uf4b8', "fas-couch");
        GlyphRegistry.putCharEntries('\uf6c8', linkedHashMap, "fas-cow", '\uf09d', "fas-credit-card", '\uf389', "fas-credit-card-blank", '\uf38a', "fas-credit-card-front");
        GlyphRegistry.putCharEntries('\uf449', linkedHashMap, "fas-cricket", '\uf7f6', "fas-croissant", '\uf125', "fas-crop", '\uf565', "fas-crop-alt");
        GlyphRegistry.putCharEntries('\uf654', linkedHashMap, "fas-cross", '\uf05b', "fas-crosshairs", '\uf520', "fas-crow", '\uf521', "fas-crown");
        GlyphRegistry.putCharEntries('\uf7f7', linkedHashMap, "fas-crutch", '\uf7f8', "fas-crutches", '\uf1b2', "fas-cube", '\uf1b3', "fas-cubes");
        GlyphRegistry.putCharEntries('\uf44a', linkedHashMap, "fas-curling", '\uf0c4', "fas-cut", '\uf6cb', "fas-dagger", '\uf1c0', "fas-database");
        GlyphRegistry.putCharEntries('\uf2a4', linkedHashMap, "fas-deaf", '\uf7f9', "fas-debug", '\uf78e', "fas-deer", '\uf78f', "fas-deer-rudolph");
        GlyphRegistry.putCharEntries('\uf747', linkedHashMap, "fas-democrat", '\uf108', "fas-desktop", '\uf390', "fas-desktop-alt", '\uf748', "fas-dewpoint");
        GlyphRegistry.putCharEntries('\uf655', linkedHashMap, "fas-dharmachakra", '\uf470', "fas-diagnoses", '\uf219', "fas-diamond", '\uf522', "fas-dice");
        // Digits are ordinary characters in a key. getGlyph("fa-dice-d20") rewrites to
        // "fas-dice-d20", a name given here, while "fa-dice-20" becomes "fas-dice-20" and misses.
        GlyphRegistry.putCharEntries('\uf6cd', linkedHashMap, "fas-dice-d10", '\uf6ce', "fas-dice-d12", '\uf6cf', "fas-dice-d20", '\uf6d0', "fas-dice-d4");
        GlyphRegistry.putCharEntries('\uf6d1', linkedHashMap, "fas-dice-d6", '\uf6d2', "fas-dice-d8", '\uf523', "fas-dice-five", '\uf524', "fas-dice-four");
        GlyphRegistry.putCharEntries('\uf525', linkedHashMap, "fas-dice-one", '\uf526', "fas-dice-six", '\uf527', "fas-dice-three", '\uf528', "fas-dice-two");
        GlyphRegistry.putCharEntries('\uf566', linkedHashMap, "fas-digital-tachograph", '\uf5ea', "fas-diploma", '\uf5eb', "fas-directions", '\uf7fa', "fas-disease");
        GlyphRegistry.putCharEntries('\uf529', linkedHashMap, "fas-divide", '\uf567', "fas-dizzy", '\uf471', "fas-dna", '\uf6d3', "fas-dog");
        GlyphRegistry.putCharEntries('\uf6d4', linkedHashMap, "fas-dog-leashed", '\uf155', "fas-dollar-sign", '\uf472', "fas-dolly", '\uf473', "fas-dolly-empty");
        GlyphRegistry.putCharEntries('\uf474', linkedHashMap, "fas-dolly-flatbed", '\uf475', "fas-dolly-flatbed-alt", '\uf476', "fas-dolly-flatbed-empty", '\uf4b9', "fas-donate");
        GlyphRegistry.putCharEntries('\uf5ec', linkedHashMap, "fas-do-not-enter", '\uf52a', "fas-door-closed", '\uf52b', "fas-door-open", '\uf192', "fas-dot-circle");
        GlyphRegistry.putCharEntries('\uf4ba', linkedHashMap, "fas-dove", '\uf019', "fas-download", '\uf568', "fas-drafting-compass", '\uf6d5', "fas-dragon");
        GlyphRegistry.putCharEntries('\uf5ed', linkedHashMap, "fas-draw-circle", '\uf5ee', "fas-draw-polygon", '\uf5ef', "fas-draw-square", '\uf792', "fas-dreidel");
        GlyphRegistry.putCharEntries('\uf569', linkedHashMap, "fas-drum", '\uf56a', "fas-drum-steelpan", '\uf6d6', "fas-drumstick", '\uf6d7', "fas-drumstick-bite");
        GlyphRegistry.putCharEntries('\uf6d8', linkedHashMap, "fas-duck", '\uf44b', "fas-dumbbell", '\uf793', "fas-dumpster", '\uf794', "fas-dumpster-fire");
        GlyphRegistry.putCharEntries('\uf6d9', linkedHashMap, "fas-dungeon", '\uf5f0', "fas-ear", '\uf795', "fas-ear-muffs", '\uf749', "fas-eclipse");
        GlyphRegistry.putCharEntries('\uf74a', linkedHashMap, "fas-eclipse-alt", '\uf044', "fas-edit", '\uf7fb', "fas-egg", '\uf7fc', "fas-egg-fried");
        GlyphRegistry.putCharEntries('\uf052', linkedHashMap, "fas-eject", '\uf6da', "fas-elephant", '\uf141', "fas-ellipsis-h", '\uf39b', "fas-ellipsis-h-alt");
        // "fas-ellipsis-h" and "fas-ellipsis-h-alt" are separate names. A lookup for one never
        // returns the other's glyph, whichever of them the caller meant.
        GlyphRegistry.putCharEntries('\uf142', linkedHashMap, "fas-ellipsis-v", '\uf39c', "fas-ellipsis-v-alt", '\uf656', "fas-empty-set", '\uf5f2', "fas-engine-warning");
        GlyphRegistry.putCharEntries('\uf0e0', linkedHashMap, "fas-envelope", '\uf2b6', "fas-envelope-open", '\uf657', "fas-envelope-open-dollar", '\uf658', "fas-envelope-open-text");
        GlyphRegistry.putCharEntries('\uf199', linkedHashMap, "fas-envelope-square", '\uf52c', "fas-equals", '\uf12d', "fas-eraser", '\uf796', "fas-ethernet");
        GlyphRegistry.putCharEntries('\uf153', linkedHashMap, "fas-euro-sign", '\uf0ec', "fas-exchange", '\uf362', "fas-exchange-alt", '\uf12a', "fas-exclamation");
        GlyphRegistry.putCharEntries('\uf06a', linkedHashMap, "fas-exclamation-circle", '\uf321', "fas-exclamation-square", '\uf071', "fas-exclamation-triangle", '\uf065', "fas-expand");
        GlyphRegistry.putCharEntries('\uf424', linkedHashMap, "fas-expand-alt", '\uf31d', "fas-expand-arrows", '\uf31e', "fas-expand-arrows-alt", '\uf320', "fas-expand-wide");
        GlyphRegistry.putCharEntries('\uf08e', linkedHashMap, "fas-external-link", '\uf35d', "fas-external-link-alt", '\uf14c', "fas-external-link-square", '\uf360', "fas-external-link-square-alt");
        GlyphRegistry.putCharEntries('\uf06e', linkedHashMap, "fas-eye", '\uf1fb', "fas-eye-dropper", '\uf6db', "fas-eye-evil", '\uf070', "fas-eye-slash");
        GlyphRegistry.putCharEntries('\uf049', linkedHashMap, "fas-fast-backward", '\uf050', "fas-fast-forward", '\uf1ac', "fas-fax", '\uf52d', "fas-feather");
        GlyphRegistry.putCharEntries('\uf56b', linkedHashMap, "fas-feather-alt", '\uf182', "fas-female", '\uf44c', "fas-field-hockey", '\uf0fb', "fas-fighter-jet");
        // getGlyph("fa-file-pdf") rewrites only the leading "fa-" and becomes "fas-file-pdf". The
        // "file" stem is not parsed or split, so a lookup like "fa-pdf-file" looks up
        // "fas-pdf-file" and misses.
        GlyphRegistry.putCharEntries('\uf15b', linkedHashMap, "fas-file", '\uf15c', "fas-file-alt", '\uf1c6', "fas-file-archive", '\uf1c7', "fas-file-audio");
        GlyphRegistry.putCharEntries('\uf5f3', linkedHashMap, "fas-file-certificate", '\uf659', "fas-file-chart-line", '\uf65a', "fas-file-chart-pie", '\uf316', "fas-file-check");
        GlyphRegistry.putCharEntries('\uf1c9', linkedHashMap, "fas-file-code", '\uf56c', "fas-file-contract", '\uf6dd', "fas-file-csv", '\uf56d', "fas-file-download");
        GlyphRegistry.putCharEntries('\uf31c', linkedHashMap, "fas-file-edit", '\uf1c3', "fas-file-excel", '\uf31a', "fas-file-exclamation", '\uf56e', "fas-file-export");
        GlyphRegistry.putCharEntries('\uf1c5', linkedHashMap, "fas-file-image", '\uf56f', "fas-file-import", '\uf570', "fas-file-invoice", '\uf571', "fas-file-invoice-dollar");
        GlyphRegistry.putCharEntries('\uf477', linkedHashMap, "fas-file-medical", '\uf478', "fas-file-medical-alt", '\uf318', "fas-file-minus", '\uf1c1', "fas-file-pdf");
        GlyphRegistry.putCharEntries('\uf319', linkedHashMap, "fas-file-plus", '\uf1c4', "fas-file-powerpoint", '\uf572', "fas-file-prescription", '\uf573', "fas-file-signature");
        GlyphRegistry.putCharEntries('\uf7fd', linkedHashMap, "fas-files-medical", '\uf65b', "fas-file-spreadsheet", '\uf317', "fas-file-times", '\uf574', "fas-file-upload");
        GlyphRegistry.putCharEntries('\uf65c', linkedHashMap, "fas-file-user", '\uf1c8', "fas-file-video", '\uf1c2', "fas-file-word", '\uf575', "fas-fill");
        GlyphRegistry.putCharEntries('\uf576', linkedHashMap, "fas-fill-drip", '\uf008', "fas-film", '\uf3a0', "fas-film-alt", '\uf0b0', "fas-filter");
        GlyphRegistry.putCharEntries('\uf577', linkedHashMap, "fas-fingerprint", '\uf06d', "fas-fire", '\uf7e4', "fas-fire-alt", '\uf134', "fas-fire-extinguisher");
        GlyphRegistry.putCharEntries('\uf79a', linkedHashMap, "fas-fireplace", '\uf74b', "fas-fire-smoke", '\uf479', "fas-first-aid", '\uf578', "fas-fish");
        GlyphRegistry.putCharEntries('\uf7fe', linkedHashMap, "fas-fish-cooked", '\uf6de', "fas-fist-raised", '\uf024', "fas-flag", '\uf74c', "fas-flag-alt");
        GlyphRegistry.putCharEntries('\uf11e', linkedHashMap, "fas-flag-checkered", '\uf74d', "fas-flag-usa", '\uf6df', "fas-flame", '\uf0c3', "fas-flask");
        GlyphRegistry.putCharEntries('\uf6e0', linkedHashMap, "fas-flask-poison", '\uf6e1', "fas-flask-potion", '\uf7ff', "fas-flower", '\uf800', "fas-flower-daffodil");
        GlyphRegistry.putCharEntries('\uf801', linkedHashMap, "fas-flower-tulip", '\uf579', "fas-flushed", '\uf74e', "fas-fog", '\uf07b', "fas-folder");
        GlyphRegistry.putCharEntries('\uf65d', linkedHashMap, "fas-folder-minus", '\uf07c', "fas-folder-open", '\uf65e', "fas-folder-plus", '\uf660', "fas-folders");
        // Upper-case input never reaches these names. "FA-folders" fails the case-sensitive prefix
        // test, stays as "FA-folders" and misses, and "fa-Folders" is rewritten but still differs
        // from "fas-folders".
        GlyphRegistry.putCharEntries('\uf65f', linkedHashMap, "fas-folder-times", '\uf802', "fas-folder-tree", '\uf031', "fas-font", '\uf4e6', "fas-font-awesome-logo-full");
        GlyphRegistry.putCharEntries('\uf44e', linkedHashMap, "fas-football-ball", '\uf44f', "fas-football-helmet", '\uf47a', "fas-forklift", '\uf04e', "fas-forward");
        GlyphRegistry.putCharEntries('\uf4bb', linkedHashMap, "fas-fragile", '\uf803', "fas-french-fries", '\uf52e', "fas-frog", '\uf79b', "fas-frosty-head");
        GlyphRegistry.putCharEntries('\uf119', linkedHashMap, "fas-frown", '\uf57a', "fas-frown-open", '\uf661', "fas-function", '\uf662', "fas-funnel-dollar");
        GlyphRegistry.putCharEntries('\uf1e3', linkedHashMap, "fas-futbol", '\uf11b', "fas-gamepad", '\uf52f', "fas-gas-pump", '\uf5f4', "fas-gas-pump-slash");
        GlyphRegistry.putCharEntries('\uf0e3', linkedHashMap, "fas-gavel", '\uf3a5', "fas-gem", '\uf22d', "fas-genderless", '\uf6e2', "fas-ghost");
        GlyphRegistry.putCharEntries('\uf06b', linkedHashMap, "fas-gift", '\uf663', "fas-gift-card", '\uf79c', "fas-gifts", '\uf79d', "fas-gingerbread-man");
        GlyphRegistry.putCharEntries('\uf804', linkedHashMap, "fas-glass", '\uf79e', "fas-glass-champagne", '\uf79f', "fas-glass-cheers", '\uf530', "fas-glasses");
        GlyphRegistry.putCharEntries('\uf5f5', linkedHashMap, "fas-glasses-alt", '\uf000', "fas-glass-martini", '\uf57b', "fas-glass-martini-alt", '\uf7a0', "fas-glass-whiskey");
        GlyphRegistry.putCharEntries('\uf7a1', linkedHashMap, "fas-glass-whiskey-rocks", '\uf0ac', "fas-globe", '\uf57c', "fas-globe-africa", '\uf57d', "fas-globe-americas");
        GlyphRegistry.putCharEntries('\uf57e', linkedHashMap, "fas-globe-asia", '\uf7a2', "fas-globe-europe", '\uf7a3', "fas-globe-snow", '\uf5f6', "fas-globe-stand");
        GlyphRegistry.putCharEntries('\uf450', linkedHashMap, "fas-golf-ball", '\uf451', "fas-golf-club", '\uf664', "fas-gopuram", '\uf19d', "fas-graduation-cap");
        GlyphRegistry.putCharEntries('\uf531', linkedHashMap, "fas-greater-than", '\uf532', "fas-greater-than-equal", '\uf57f', "fas-grimace", '\uf580', "fas-grin");
        GlyphRegistry.putCharEntries('\uf581', linkedHashMap, "fas-grin-alt", '\uf582', "fas-grin-beam", '\uf583', "fas-grin-beam-sweat", '\uf584', "fas-grin-hearts");
        GlyphRegistry.putCharEntries('\uf585', linkedHashMap, "fas-grin-squint", '\uf586', "fas-grin-squint-tears", '\uf587', "fas-grin-stars", '\uf588', "fas-grin-tears");
        GlyphRegistry.putCharEntries('\uf589', linkedHashMap, "fas-grin-tongue", '\uf58a', "fas-grin-tongue-squint", '\uf58b', "fas-grin-tongue-wink", '\uf58c', "fas-grin-wink");
        GlyphRegistry.putCharEntries('\uf58d', linkedHashMap, "fas-grip-horizontal", '\uf7a4', "fas-grip-lines", '\uf7a5', "fas-grip-lines-vertical", '\uf58e', "fas-grip-vertical");
        // getGlyph("fa-h1") becomes "fas-h1". Only the leading "fa-" is replaced, so the rest of
        // the name, digit included, reaches the map as given.
        GlyphRegistry.putCharEntries('\uf7a6', linkedHashMap, "fas-guitar", '\uf313', "fas-h1", '\uf314', "fas-h2", '\uf315', "fas-h3");
        GlyphRegistry.putCharEntries('\uf805', linkedHashMap, "fas-hamburger", '\uf6e3', "fas-hammer", '\uf6e4', "fas-hammer-war", '\uf665', "fas-hamsa");
        GlyphRegistry.putCharEntries('\uf4bc', linkedHashMap, "fas-hand-heart", '\uf4bd', "fas-hand-holding", '\uf47b', "fas-hand-holding-box", '\uf4be', "fas-hand-holding-heart");
        GlyphRegistry.putCharEntries('\uf6e5', linkedHashMap, "fas-hand-holding-magic", '\uf4bf', "fas-hand-holding-seedling", '\uf4c0', "fas-hand-holding-usd", '\uf4c1', "fas-hand-holding-water");
        GlyphRegistry.putCharEntries('\uf258', linkedHashMap, "fas-hand-lizard", '\uf806', "fas-hand-middle-finger", '\uf256', "fas-hand-paper", '\uf25b', "fas-hand-peace");
        GlyphRegistry.putCharEntries('\uf0a7', linkedHashMap, "fas-hand-point-down", '\uf25a', "fas-hand-pointer", '\uf0a5', "fas-hand-point-left", '\uf0a4', "fas-hand-point-right");
        GlyphRegistry.putCharEntries('\uf0a6', linkedHashMap, "fas-hand-point-up", '\uf47c', "fas-hand-receiving", '\uf255', "fas-hand-rock", '\uf4c2', "fas-hands");
        GlyphRegistry.putCharEntries('\uf257', linkedHashMap, "fas-hand-scissors", '\uf2b5', "fas-handshake", '\uf4c6', "fas-handshake-alt", '\uf4c3', "fas-hands-heart");
        GlyphRegistry.putCharEntries('\uf4c4', linkedHashMap, "fas-hands-helping", '\uf259', "fas-hand-spock", '\uf4c5', "fas-hands-usd", '\uf6e6', "fas-hanukiah");
        GlyphRegistry.putCharEntries('\uf807', linkedHashMap, "fas-hard-hat", '\uf292', "fas-hashtag", '\uf7a7', "fas-hat-santa", '\uf7a8', "fas-hat-winter");
        GlyphRegistry.putCharEntries('\uf6e7', linkedHashMap, "fas-hat-witch", '\uf6e8', "fas-hat-wizard", '\uf666', "fas-haykal", '\uf0a0', "fas-hdd");
        GlyphRegistry.putCharEntries('\uf1dc', linkedHashMap, "fas-heading", '\uf025', "fas-headphones", '\uf58f', "fas-headphones-alt", '\uf590', "fas-headset");
        // Already-full names skip the rewrite. getGlyph("fas-head-side") is looked up unchanged,
        // so callers may pass either "fa-head-side" or "fas-head-side" for the same entry.
        GlyphRegistry.putCharEntries('\uf6e9', linkedHashMap, "fas-head-side", '\uf808', "fas-head-side-brain", '\uf809', "fas-head-side-medical", '\uf6ea', "fas-head-vr");
        GlyphRegistry.putCharEntries('\uf004', linkedHashMap, "fas-heart", '\uf21e', "fas-heartbeat", '\uf7a9', "fas-heart-broken", '\uf4c7', "fas-heart-circle");
        GlyphRegistry.putCharEntries('\uf5f8', linkedHashMap, "fas-heart-rate", '\uf4c8', "fas-heart-square", '\uf533', "fas-helicopter", '\uf6eb', "fas-helmet-battle");
        GlyphRegistry.putCharEntries('\uf312', linkedHashMap, "fas-hexagon", '\uf591', "fas-highlighter", '\uf6ec', "fas-hiking", '\uf6ed', "fas-hippo");
        GlyphRegistry.putCharEntries('\uf1da', linkedHashMap, "fas-history", '\uf6ee', "fas-hockey-mask", '\uf453', "fas-hockey-puck", '\uf454', "fas-hockey-sticks");
        GlyphRegistry.putCharEntries('\uf7aa', linkedHashMap, "fas-holly-berry", '\uf015', "fas-home", '\uf80a', "fas-home-alt", '\uf4c9', "fas-home-heart");
        GlyphRegistry.putCharEntries('\uf80b', linkedHashMap, "fas-home-lg", '\uf80c', "fas-home-lg-alt", '\uf6ef', "fas-hood-cloak", '\uf6f0', "fas-horse");
        GlyphRegistry.putCharEntries('\uf7ab', linkedHashMap, "fas-horse-head", '\uf0f8', "fas-hospital", '\uf47d', "fas-hospital-alt", '\uf80e', "fas-hospitals");
        GlyphRegistry.putCharEntries('\uf47e', linkedHashMap, "fas-hospital-symbol", '\uf80d', "fas-hospital-user", '\uf80f', "fas-hotdog", '\uf594', "fas-hotel");
        GlyphRegistry.putCharEntries('\uf593', linkedHashMap, "fas-hot-tub", '\uf254', "fas-hourglass", '\uf253', "fas-hourglass-end", '\uf252', "fas-hourglass-half");
        GlyphRegistry.putCharEntries('\uf251', linkedHashMap, "fas-hourglass-start", '\uf6f1', "fas-house-damage", '\uf74f', "fas-house-flood", '\uf6f2', "fas-hryvnia");
        // Single-letter stems such as "fas-h-square" and "fas-i-cursor" follow the same rule:
        // "fa-h-square" becomes "fas-h-square" and matches that name.
        GlyphRegistry.putCharEntries('\uf0fd', linkedHashMap, "fas-h-square", '\uf750', "fas-humidity", '\uf751', "fas-hurricane", '\uf810', "fas-ice-cream");
        GlyphRegistry.putCharEntries('\uf7ac', linkedHashMap, "fas-ice-skate", '\uf7ad', "fas-icicles", '\uf246', "fas-i-cursor", '\uf2c1', "fas-id-badge");
        GlyphRegistry.putCharEntries('\uf2c2', linkedHashMap, "fas-id-card", '\uf47f', "fas-id-card-alt", '\uf7ae', "fas-igloo", '\uf03e', "fas-image");
        GlyphRegistry.putCharEntries('\uf302', linkedHashMap, "fas-images", '\uf01c', "fas-inbox", '\uf310', "fas-inbox-in", '\uf311', "fas-inbox-out");
        GlyphRegistry.putCharEntries('\uf03c', linkedHashMap, "fas-indent", '\uf275', "fas-industry", '\uf3b3', "fas-industry-alt", '\uf534', "fas-infinity");
        GlyphRegistry.putCharEntries('\uf129', linkedHashMap, "fas-info", '\uf05a', "fas-info-circle", '\uf30f', "fas-info-square", '\uf5f9', "fas-inhaler");
        GlyphRegistry.putCharEntries('\uf667', linkedHashMap, "fas-integral", '\uf668', "fas-intersection", '\uf480', "fas-inventory", '\uf811', "fas-island-tropical");
        GlyphRegistry.putCharEntries('\uf033', linkedHashMap, "fas-italic", '\uf30e', "fas-jack-o-lantern", '\uf669', "fas-jedi", '\uf595', "fas-joint");
        GlyphRegistry.putCharEntries('\uf66a', linkedHashMap, "fas-journal-whills", '\uf66b', "fas-kaaba", '\uf084', "fas-key", '\uf11c', "fas-keyboard");
        GlyphRegistry.putCharEntries('\uf66c', linkedHashMap, "fas-keynote", '\uf6f3', "fas-key-skeleton", '\uf66d', "fas-khanda", '\uf5fb', "fas-kidneys");
        GlyphRegistry.putCharEntries('\uf596', linkedHashMap, "fas-kiss", '\uf597', "fas-kiss-beam", '\uf598', "fas-kiss-wink-heart", '\uf6f4', "fas-kite");
        GlyphRegistry.putCharEntries('\uf535', linkedHashMap, "fas-kiwi-bird", '\uf6f5', "fas-knife-kitchen", '\uf66e', "fas-lambda", '\uf4ca', "fas-lamp");
        GlyphRegistry.putCharEntries('\uf66f', linkedHashMap, "fas-landmark", '\uf752', "fas-landmark-alt", '\uf1ab', "fas-language", '\uf109', "fas-laptop");
        GlyphRegistry.putCharEntries('\uf5fc', linkedHashMap, "fas-laptop-code", '\uf812', "fas-laptop-medical", '\uf599', "fas-laugh", '\uf59a', "fas-laugh-beam");
        GlyphRegistry.putCharEntries('\uf59b', linkedHashMap, "fas-laugh-squint", '\uf59c', "fas-laugh-wink", '\uf5fd', "fas-layer-group", '\uf5fe', "fas-layer-minus");
        GlyphRegistry.putCharEntries('\uf5ff', linkedHashMap, "fas-layer-plus", '\uf06c', "fas-leaf", '\uf4cb', "fas-leaf-heart", '\uf6f6', "fas-leaf-maple");
        GlyphRegistry.putCharEntries('\uf6f7', linkedHashMap, "fas-leaf-oak", '\uf094', "fas-lemon", '\uf536', "fas-less-than", '\uf537', "fas-less-than-equal");
        GlyphRegistry.putCharEntries('\uf149', linkedHashMap, "fas-level-down", '\uf3be', "fas-level-down-alt", '\uf148', "fas-level-up", '\uf3bf', "fas-level-up-alt");
        GlyphRegistry.putCharEntries('\uf1cd', linkedHashMap, "fas-life-ring", '\uf0eb', "fas-lightbulb", '\uf670', "fas-lightbulb-dollar", '\uf671', "fas-lightbulb-exclamation");
        GlyphRegistry.putCharEntries('\uf672', linkedHashMap, "fas-lightbulb-on", '\uf673', "fas-lightbulb-slash", '\uf7b2', "fas-lights-holiday", '\uf0c1', "fas-link");
        GlyphRegistry.putCharEntries('\uf600', linkedHashMap, "fas-lips", '\uf195', "fas-lira-sign", '\uf03a', "fas-list", '\uf022', "fas-list-alt");
        // "fas-location" and "fas-location-arrow" are distinct. getGlyph("fa-location") yields
        // only the glyph passed for "fas-location".
        GlyphRegistry.putCharEntries('\uf0cb', linkedHashMap, "fas-list-ol", '\uf0ca', "fas-list-ul", '\uf601', "fas-location", '\uf124', "fas-location-arrow");
        GlyphRegistry.putCharEntries('\uf602', linkedHashMap, "fas-location-circle", '\uf603', "fas-location-slash", '\uf023', "fas-lock", '\uf30d', "fas-lock-alt");
        GlyphRegistry.putCharEntries('\uf3c1', linkedHashMap, "fas-lock-open", '\uf3c2', "fas-lock-open-alt", '\uf309', "fas-long-arrow-alt-down", '\uf30a', "fas-long-arrow-alt-left");
        GlyphRegistry.putCharEntries('\uf30b', linkedHashMap, "fas-long-arrow-alt-right", '\uf30c', "fas-long-arrow-alt-up", '\uf175', "fas-long-arrow-down", '\uf177', "fas-long-arrow-left");
        GlyphRegistry.putCharEntries('\uf178', linkedHashMap, "fas-long-arrow-right", '\uf176', "fas-long-arrow-up", '\uf4cc', "fas-loveseat", '\uf2a8', "fas-low-vision");
        GlyphRegistry.putCharEntries('\uf455', linkedHashMap, "fas-luchador", '\uf59d', "fas-luggage-cart", '\uf604', "fas-lungs", '\uf6f8', "fas-mace");
        GlyphRegistry.putCharEntries('\uf0d0', linkedHashMap, "fas-magic", '\uf076', "fas-magnet", '\uf813', "fas-mailbox", '\uf674', "fas-mail-bulk");
        GlyphRegistry.putCharEntries('\uf183', linkedHashMap, "fas-male", '\uf6f9', "fas-mandolin", '\uf279', "fas-map", '\uf59f', "fas-map-marked");
        GlyphRegistry.putCharEntries('\uf5a0', linkedHashMap, "fas-map-marked-alt", '\uf041', "fas-map-marker", '\uf3c5', "fas-map-marker-alt", '\uf605', "fas-map-marker-alt-slash");
        GlyphRegistry.putCharEntries('\uf606', linkedHashMap, "fas-map-marker-check", '\uf607', "fas-map-marker-edit", '\uf608', "fas-map-marker-exclamation", '\uf609', "fas-map-marker-minus");
        GlyphRegistry.putCharEntries('\uf60a', linkedHashMap, "fas-map-marker-plus", '\uf60b', "fas-map-marker-question", '\uf60c', "fas-map-marker-slash", '\uf60d', "fas-map-marker-smile");
        GlyphRegistry.putCharEntries('\uf60e', linkedHashMap, "fas-map-marker-times", '\uf276', "fas-map-pin", '\uf277', "fas-map-signs", '\uf5a1', "fas-marker");
        GlyphRegistry.putCharEntries('\uf222', linkedHashMap, "fas-mars", '\uf227', "fas-mars-double", '\uf229', "fas-mars-stroke", '\uf22b', "fas-mars-stroke-h");
        GlyphRegistry.putCharEntries('\uf22a', linkedHashMap, "fas-mars-stroke-v", '\uf6fa', "fas-mask", '\uf814', "fas-meat", '\uf5a2', "fas-medal");
        GlyphRegistry.putCharEntries('\uf0fa', linkedHashMap, "fas-medkit", '\uf675', "fas-megaphone", '\uf11a', "fas-meh", '\uf5a4', "fas-meh-blank");
        GlyphRegistry.putCharEntries('\uf5a5', linkedHashMap, "fas-meh-rolling-eyes", '\uf538', "fas-memory", '\uf676', "fas-menorah", '\uf223', "fas-mercury");
        GlyphRegistry.putCharEntries('\uf753', linkedHashMap, "fas-meteor", '\uf2db', "fas-microchip", '\uf130', "fas-microphone", '\uf3c9', "fas-microphone-alt");
        GlyphRegistry.putCharEntries('\uf539', linkedHashMap, "fas-microphone-alt-slash", '\uf131', "fas-microphone-slash", '\uf610', "fas-microscope", '\uf677', "fas-mind-share");
        GlyphRegistry.putCharEntries('\uf068', linkedHashMap, "fas-minus", '\uf056', "fas-minus-circle", '\uf307', "fas-minus-hexagon", '\uf308', "fas-minus-octagon");
        GlyphRegistry.putCharEntries('\uf146', linkedHashMap, "fas-minus-square", '\uf7b4', "fas-mistletoe", '\uf7b5', "fas-mitten", '\uf10b', "fas-mobile");
        // Prefixes other than "fa-" are not rewritten. "far-mobile" or "fab-mobile" are looked up
        // as given, and since every name here begins with "fas-", such lookups return null.
        GlyphRegistry.putCharEntries('\uf3cd', linkedHashMap, "fas-mobile-alt", '\uf3ce', "fas-mobile-android", '\uf3cf', "fas-mobile-android-alt", '\uf0d6', "fas-money-bill");
        GlyphRegistry.putCharEntries('\uf3d1', linkedHashMap, "fas-money-bill-alt", '\uf53a', "fas-money-bill-wave", '\uf53b', "fas-money-bill-wave-alt", '\uf53c', "fas-money-check");
        GlyphRegistry.putCharEntries('\uf53d', linkedHashMap, "fas-money-check-alt", '\uf611', "fas-monitor-heart-rate", '\uf6fb', "fas-monkey", '\uf5a6', "fas-monument");
        GlyphRegistry.putCharEntries('\uf186', linkedHashMap, "fas-moon", '\uf754', "fas-moon-cloud", '\uf755', "fas-moon-stars", '\uf5a7', "fas-mortar-pestle");
        GlyphRegistry.putCharEntries('\uf678', linkedHashMap, "fas-mosque", '\uf21c', "fas-motorcycle", '\uf6fc', "fas-mountain", '\uf6fd', "fas-mountains");
        GlyphRegistry.putCharEntries('\uf245', linkedHashMap, "fas-mouse-pointer", '\uf7b6', "fas-mug-hot", '\uf7b7', "fas-mug-marshmallows", '\uf001', "fas-music");
        GlyphRegistry.putCharEntries('\uf6fe', linkedHashMap, "fas-narwhal", '\uf6ff', "fas-network-wired", '\uf22c', "fas-neuter", '\uf1ea', "fas-newspaper");
        GlyphRegistry.putCharEntries('\uf53e', linkedHashMap, "fas-not-equal", '\uf481', "fas-notes-medical", '\uf247', "fas-object-group", '\uf248', "fas-object-ungroup");
        GlyphRegistry.putCharEntries('\uf306', linkedHashMap, "fas-octagon", '\uf613', "fas-oil-can", '\uf614', "fas-oil-temp", '\uf679', "fas-om");
        GlyphRegistry.putCharEntries('\uf67a', linkedHashMap, "fas-omega", '\uf7b8', "fas-ornament", '\uf700', "fas-otter", '\uf03b', "fas-outdent");
        GlyphRegistry.putCharEntries('\uf815', linkedHashMap, "fas-pager", '\uf1fc', "fas-paint-brush", '\uf5a9', "fas-paint-brush-alt", '\uf5aa', "fas-paint-roller");
        GlyphRegistry.putCharEntries('\uf53f', linkedHashMap, "fas-palette", '\uf482', "fas-pallet", '\uf483', "fas-pallet-alt", '\uf0c6', "fas-paperclip");
        GlyphRegistry.putCharEntries('\uf1d8', linkedHashMap, "fas-paper-plane", '\uf4cd', "fas-parachute-box", '\uf1dd', "fas-paragraph", '\uf540', "fas-parking");
        GlyphRegistry.putCharEntries('\uf615', linkedHashMap, "fas-parking-circle", '\uf616', "fas-parking-circle-slash", '\uf617', "fas-parking-slash", '\uf5ab', "fas-passport");
        GlyphRegistry.putCharEntries('\uf67b', linkedHashMap, "fas-pastafarianism", '\uf0ea', "fas-paste", '\uf04c', "fas-pause", '\uf28b', "fas-pause-circle");
        GlyphRegistry.putCharEntries('\uf1b0', linkedHashMap, "fas-paw", '\uf701', "fas-paw-alt", '\uf702', "fas-paw-claws", '\uf67c', "fas-peace");
        GlyphRegistry.putCharEntries('\uf703', linkedHashMap, "fas-pegasus", '\uf304', "fas-pen", '\uf305', "fas-pen-alt", '\uf040', "fas-pencil");
        // An input that has lost its "fa-" part, such as "pencil-alt", is looked up as
        // "pencil-alt" and misses. The rewrite only adds the "s" to an existing "fa-" and never
        // supplies a missing prefix.
        GlyphRegistry.putCharEntries('\uf303', linkedHashMap, "fas-pencil-alt", '\uf618', "fas-pencil-paintbrush", '\uf5ae', "fas-pencil-ruler", '\uf5ac', "fas-pen-fancy");
        GlyphRegistry.putCharEntries('\uf456', linkedHashMap, "fas-pennant", '\uf5ad', "fas-pen-nib", '\uf14b', "fas-pen-square", '\uf4ce', "fas-people-carry");
        GlyphRegistry.putCharEntries('\uf816', linkedHashMap, "fas-pepper-hot", '\uf295', "fas-percent", '\uf541', "fas-percentage", '\uf756', "fas-person-booth");
        GlyphRegistry.putCharEntries('\uf4cf', linkedHashMap, "fas-person-carry", '\uf4d0', "fas-person-dolly", '\uf4d1', "fas-person-dolly-empty", '\uf757', "fas-person-sign");
        GlyphRegistry.putCharEntries('\uf095', linkedHashMap, "fas-phone", '\uf67d', "fas-phone-office", '\uf4d2', "fas-phone-plus", '\uf3dd', "fas-phone-slash");
        GlyphRegistry.putCharEntries('\uf098', linkedHashMap, "fas-phone-square", '\uf2a0', "fas-phone-volume", '\uf67e', "fas-pi", '\uf705', "fas-pie");
        GlyphRegistry.putCharEntries('\uf706', linkedHashMap, "fas-pig", '\uf4d3', "fas-piggy-bank", '\uf484', "fas-pills", '\uf817', "fas-pizza");
        GlyphRegistry.putCharEntries('\uf818', linkedHashMap, "fas-pizza-slice", '\uf67f', "fas-place-of-worship", '\uf072', "fas-plane", '\uf3de', "fas-plane-alt");
        GlyphRegistry.putCharEntries('\uf5af', linkedHashMap, "fas-plane-arrival", '\uf5b0', "fas-plane-departure", '\uf04b', "fas-play", '\uf144', "fas-play-circle");
        GlyphRegistry.putCharEntries('\uf1e6', linkedHashMap, "fas-plug", '\uf067', "fas-plus", '\uf055', "fas-plus-circle", '\uf300', "fas-plus-hexagon");
        GlyphRegistry.putCharEntries('\uf301', linkedHashMap, "fas-plus-octagon", '\uf0fe', "fas-plus-square", '\uf2ce', "fas-podcast", '\uf680', "fas-podium");
        GlyphRegistry.putCharEntries('\uf758', linkedHashMap, "fas-podium-star", '\uf681', "fas-poll", '\uf682', "fas-poll-h", '\uf759', "fas-poll-people");
        GlyphRegistry.putCharEntries('\uf2fe', linkedHashMap, "fas-poo", '\uf619', "fas-poop", '\uf75a', "fas-poo-storm", '\uf819', "fas-popcorn");
        // Spaces are not converted: "fa-power off" becomes "fas-power off", which differs from
        // "fas-power-off" and returns null.
        GlyphRegistry.putCharEntries('\uf3e0', linkedHashMap, "fas-portrait", '\uf154', "fas-pound-sign", '\uf011', "fas-power-off", '\uf683', "fas-pray");
        GlyphRegistry.putCharEntries('\uf684', linkedHashMap, "fas-praying-hands", '\uf5b1', "fas-prescription", '\uf485', "fas-prescription-bottle", '\uf486', "fas-prescription-bottle-alt");
        GlyphRegistry.putCharEntries('\uf685', linkedHashMap, "fas-presentation", '\uf02f', "fas-print", '\uf81a', "fas-print-search", '\uf686', "fas-print-slash");
        GlyphRegistry.putCharEntries('\uf487', linkedHashMap, "fas-procedures", '\uf542', "fas-project-diagram", '\uf707', "fas-pumpkin", '\uf12e', "fas-puzzle-piece");
        GlyphRegistry.putCharEntries('\uf029', linkedHashMap, "fas-qrcode", '\uf128', "fas-question", '\uf059', "fas-question-circle", '\uf2fd', "fas-question-square");
        GlyphRegistry.putCharEntries('\uf458', linkedHashMap, "fas-quidditch", '\uf10d', "fas-quote-left", '\uf10e', "fas-quote-right", '\uf687', "fas-quran");
        GlyphRegistry.putCharEntries('\uf708', linkedHashMap, "fas-rabbit", '\uf709', "fas-rabbit-fast", '\uf45a', "fas-racquet", '\uf7b9', "fas-radiation");
        GlyphRegistry.putCharEntries('\uf7ba', linkedHashMap, "fas-radiation-alt", '\uf75b', "fas-rainbow", '\uf75c', "fas-raindrops", '\uf70a', "fas-ram");
        GlyphRegistry.putCharEntries('\uf4d4', linkedHashMap, "fas-ramp-loading", '\uf074', "fas-random", '\uf543', "fas-receipt", '\uf2fa', "fas-rectangle-landscape");
        GlyphRegistry.putCharEntries('\uf2fb', linkedHashMap, "fas-rectangle-portrait", '\uf2fc', "fas-rectangle-wide", '\uf1b8', "fas-recycle", '\uf01e', "fas-redo");
        // Names ending in a digit, such as "fas-repeat-1" and "fas-repeat-1-alt", are their own
        // keys, so a lookup for "fa-repeat" reaches only "fas-repeat".
        GlyphRegistry.putCharEntries('\uf2f9', linkedHashMap, "fas-redo-alt", '\uf25d', "fas-registered", '\uf363', "fas-repeat", '\uf365', "fas-repeat-1");
        GlyphRegistry.putCharEntries('\uf366', linkedHashMap, "fas-repeat-1-alt", '\uf364', "fas-repeat-alt", '\uf3e5', "fas-reply", '\uf122', "fas-reply-all");
        GlyphRegistry.putCharEntries('\uf75e', linkedHashMap, "fas-republican", '\uf7bd', "fas-restroom", '\uf079', "fas-retweet", '\uf361', "fas-retweet-alt");
        GlyphRegistry.putCharEntries('\uf4d6', linkedHashMap, "fas-ribbon", '\uf70b', "fas-ring", '\uf81b', "fas-rings-wedding", '\uf018', "fas-road");
        GlyphRegistry.putCharEntries('\uf544', linkedHashMap, "fas-robot", '\uf135', "fas-rocket", '\uf4d7', "fas-route", '\uf61a', "fas-route-highway");
        GlyphRegistry.putCharEntries('\uf61b', linkedHashMap, "fas-route-interstate", '\uf09e', "fas-rss", '\uf143', "fas-rss-square", '\uf158', "fas-ruble-sign");
        GlyphRegistry.putCharEntries('\uf545', linkedHashMap, "fas-ruler", '\uf546', "fas-ruler-combined", '\uf547', "fas-ruler-horizontal", '\uf61c', "fas-ruler-triangle");
        GlyphRegistry.putCharEntries('\uf548', linkedHashMap, "fas-ruler-vertical", '\uf70c', "fas-running", '\uf156', "fas-rupee-sign", '\uf7be', "fas-rv");
        GlyphRegistry.putCharEntries('\uf81c', linkedHashMap, "fas-sack", '\uf81d', "fas-sack-dollar", '\uf5b3', "fas-sad-cry", '\uf5b4', "fas-sad-tear");
        GlyphRegistry.putCharEntries('\uf81e', linkedHashMap, "fas-salad", '\uf81f', "fas-sandwich", '\uf7bf', "fas-satellite", '\uf7c0', "fas-satellite-dish");
        GlyphRegistry.putCharEntries('\uf820', linkedHashMap, "fas-sausage", '\uf0c7', "fas-save", '\uf61d', "fas-scalpel", '\uf61e', "fas-scalpel-path");
        GlyphRegistry.putCharEntries('\uf488', linkedHashMap, "fas-scanner", '\uf489', "fas-scanner-keyboard", '\uf48a', "fas-scanner-touchscreen", '\uf70d', "fas-scarecrow");
        GlyphRegistry.putCharEntries('\uf7c1', linkedHashMap, "fas-scarf", '\uf549', "fas-school", '\uf54a', "fas-screwdriver", '\uf70e', "fas-scroll");
        GlyphRegistry.putCharEntries('\uf70f', linkedHashMap, "fas-scroll-old", '\uf2f8', "fas-scrubber", '\uf710', "fas-scythe", '\uf7c2', "fas-sd-card");
        // getGlyph("fa-search-plus") and getGlyph("fa-search-minus") look up two separate names in
        // this batch. No operator in a name is interpreted; the whole string is the key.
        GlyphRegistry.putCharEntries('\uf002', linkedHashMap, "fas-search", '\uf688', "fas-search-dollar", '\uf689', "fas-search-location", '\uf010', "fas-search-minus");
        GlyphRegistry.putCharEntries('\uf00e', linkedHashMap, "fas-search-plus", '\uf4d8', "fas-seedling", '\uf233', "fas-server", '\uf61f', "fas-shapes");
        GlyphRegistry.putCharEntries('\uf064', linkedHashMap, "fas-share", '\uf367', "fas-share-all", '\uf1e0', "fas-share-alt", '\uf1e1', "fas-share-alt-square");
        GlyphRegistry.putCharEntries('\uf14d', linkedHashMap, "fas-share-square", '\uf711', "fas-sheep", '\uf20b', "fas-shekel-sign", '\uf132', "fas-shield");
        GlyphRegistry.putCharEntries('\uf3ed', linkedHashMap, "fas-shield-alt", '\uf2f7', "fas-shield-check", '\uf712', "fas-shield-cross", '\uf21a', "fas-ship");
        GlyphRegistry.putCharEntries('\uf48b', linkedHashMap, "fas-shipping-fast", '\uf48c', "fas-shipping-timed", '\uf821', "fas-shish-kebab", '\uf54b', "fas-shoe-prints");
        GlyphRegistry.putCharEntries('\uf290', linkedHashMap, "fas-shopping-bag", '\uf291', "fas-shopping-basket", '\uf07a', "fas-shopping-cart", '\uf713', "fas-shovel");
        GlyphRegistry.putCharEntries('\uf7c3', linkedHashMap, "fas-shovel-snow", '\uf2cc', "fas-shower", '\uf68a', "fas-shredder", '\uf45b', "fas-shuttlecock");
        GlyphRegistry.putCharEntries('\uf5b6', linkedHashMap, "fas-shuttle-van", '\uf822', "fas-sickle", '\uf68b', "fas-sigma", '\uf4d9', "fas-sign");
        GlyphRegistry.putCharEntries('\uf012', linkedHashMap, "fas-signal", '\uf68c', "fas-signal-1", '\uf68d', "fas-signal-2", '\uf68e', "fas-signal-3");
        // The signal names use numbered suffixes "-1" to "-4" and "-alt-1" to "-alt-3". A number
        // outside those, such as "fa-signal-5", rewrites to "fas-signal-5" and returns null.
        GlyphRegistry.putCharEntries('\uf68f', linkedHashMap, "fas-signal-4", '\uf690', "fas-signal-alt", '\uf691', "fas-signal-alt-1", '\uf692', "fas-signal-alt-2");
        GlyphRegistry.putCharEntries('\uf693', linkedHashMap, "fas-signal-alt-3", '\uf694', "fas-signal-alt-slash", '\uf695', "fas-signal-slash", '\uf5b7', "fas-signature");
        GlyphRegistry.putCharEntries('\uf090', linkedHashMap, "fas-sign-in", '\uf2f6', "fas-sign-in-alt", '\uf2a7', "fas-sign-language", '\uf08b', "fas-sign-out");
        GlyphRegistry.putCharEntries('\uf2f5', linkedHashMap, "fas-sign-out-alt", '\uf7c4', "fas-sim-card", '\uf0e8', "fas-sitemap", '\uf7c5', "fas-skating");
        GlyphRegistry.putCharEntries('\uf620', linkedHashMap, "fas-skeleton", '\uf7c9', "fas-skiing", '\uf7ca', "fas-skiing-nordic", '\uf7c7', "fas-ski-jump");
        GlyphRegistry.putCharEntries('\uf7c8', linkedHashMap, "fas-ski-lift", '\uf54c', "fas-skull", '\uf714', "fas-skull-crossbones", '\uf715', "fas-slash");
        GlyphRegistry.putCharEntries('\uf7cb', linkedHashMap, "fas-sledding", '\uf7cc', "fas-sleigh", '\uf1de', "fas-sliders-h", '\uf3f0', "fas-sliders-h-square");
        GlyphRegistry.putCharEntries('\uf3f1', linkedHashMap, "fas-sliders-v", '\uf3f2', "fas-sliders-v-square", '\uf118', "fas-smile", '\uf5b8', "fas-smile-beam");
        GlyphRegistry.putCharEntries('\uf5b9', linkedHashMap, "fas-smile-plus", '\uf4da', "fas-smile-wink", '\uf75f', "fas-smog", '\uf760', "fas-smoke");
        GlyphRegistry.putCharEntries('\uf48d', linkedHashMap, "fas-smoking", '\uf54d', "fas-smoking-ban", '\uf7cd', "fas-sms", '\uf716', "fas-snake");
        GlyphRegistry.putCharEntries('\uf761', linkedHashMap, "fas-snow-blowing", '\uf7ce', "fas-snowboarding", '\uf2dc', "fas-snowflake", '\uf7cf', "fas-snowflakes");
        GlyphRegistry.putCharEntries('\uf7d0', linkedHashMap, "fas-snowman", '\uf7d1', "fas-snowmobile", '\uf7d2', "fas-snowplow", '\uf696', "fas-socks");
        GlyphRegistry.putCharEntries('\uf5ba', linkedHashMap, "fas-solar-panel", '\uf0dc', "fas-sort", '\uf15d', "fas-sort-alpha-down", '\uf15e', "fas-sort-alpha-up");
        GlyphRegistry.putCharEntries('\uf160', linkedHashMap, "fas-sort-amount-down", '\uf161', "fas-sort-amount-up", '\uf0dd', "fas-sort-down", '\uf162', "fas-sort-numeric-down");
        GlyphRegistry.putCharEntries('\uf163', linkedHashMap, "fas-sort-numeric-up", '\uf0de', "fas-sort-up", '\uf823', "fas-soup", '\uf5bb', "fas-spa");
        GlyphRegistry.putCharEntries('\uf197', linkedHashMap, "fas-space-shuttle", '\uf2f4', "fas-spade", '\uf717', "fas-spider", '\uf718', "fas-spider-black-widow");
        GlyphRegistry.putCharEntries('\uf719', linkedHashMap, "fas-spider-web", '\uf110', "fas-spinner", '\uf3f4', "fas-spinner-third", '\uf5bc', "fas-splotch");
        GlyphRegistry.putCharEntries('\uf5bd', linkedHashMap, "fas-spray-can", '\uf0c8', "fas-square", '\uf45c', "fas-square-full", '\uf697', "fas-square-root");
        GlyphRegistry.putCharEntries('\uf698', linkedHashMap, "fas-square-root-alt", '\uf71a', "fas-squirrel", '\uf71b', "fas-staff", '\uf5bf', "fas-stamp");
        // "fas-star" and its longer forms are separate entries. getGlyph("fa-star-half-alt")
        // matches that exact name only, and a trailing hyphen as in "fa-star-" misses.
        GlyphRegistry.putCharEntries('\uf005', linkedHashMap, "fas-star", '\uf699', "fas-star-and-crescent", '\uf7d4', "fas-star-christmas", '\uf2f3', "fas-star-exclamation");
        GlyphRegistry.putCharEntries('\uf089', linkedHashMap, "fas-star-half", '\uf5c0', "fas-star-half-alt", '\uf69a', "fas-star-of-david", '\uf621', "fas-star-of-life");
        GlyphRegistry.putCharEntries('\uf762', linkedHashMap, "fas-stars", '\uf824', "fas-steak", '\uf622', "fas-steering-wheel", '\uf048', "fas-step-backward");
        GlyphRegistry.putCharEntries('\uf051', linkedHashMap, "fas-step-forward", '\uf0f1', "fas-stethoscope", '\uf249', "fas-sticky-note", '\uf7d5', "fas-stocking");
        GlyphRegistry.putCharEntries('\uf623', linkedHashMap, "fas-stomach", '\uf04d', "fas-stop", '\uf28d', "fas-stop-circle", '\uf2f2', "fas-stopwatch");
        GlyphRegistry.putCharEntries('\uf54e', linkedHashMap, "fas-store", '\uf54f', "fas-store-alt", '\uf550', "fas-stream", '\uf21d', "fas-street-view");
        GlyphRegistry.putCharEntries('\uf825', linkedHashMap, "fas-stretcher", '\uf0cc', "fas-strikethrough", '\uf551', "fas-stroopwafel", '\uf12c', "fas-subscript");
        GlyphRegistry.putCharEntries('\uf239', linkedHashMap, "fas-subway", '\uf0f2', "fas-suitcase", '\uf5c1', "fas-suitcase-rolling", '\uf185', "fas-sun");
        GlyphRegistry.putCharEntries('\uf763', linkedHashMap, "fas-sun-cloud", '\uf764', "fas-sun-dust", '\uf765', "fas-sun-haze", '\uf766', "fas-sunrise");
        GlyphRegistry.putCharEntries('\uf767', linkedHashMap, "fas-sunset", '\uf12b', "fas-superscript", '\uf5c2', "fas-surprise", '\uf5c3', "fas-swatchbook");
        GlyphRegistry.putCharEntries('\uf5c4', linkedHashMap, "fas-swimmer", '\uf5c5', "fas-swimming-pool", '\uf71c', "fas-sword", '\uf71d', "fas-swords");
        GlyphRegistry.putCharEntries('\uf69b', linkedHashMap, "fas-synagogue", '\uf021', "fas-sync", '\uf2f1', "fas-sync-alt", '\uf48e', "fas-syringe");
        GlyphRegistry.putCharEntries('\uf0ce', linkedHashMap, "fas-table", '\uf10a', "fas-tablet", '\uf3fa', "fas-tablet-alt", '\uf3fb', "fas-tablet-android");
        GlyphRegistry.putCharEntries('\uf3fc', linkedHashMap, "fas-tablet-android-alt", '\uf45d', "fas-table-tennis", '\uf48f', "fas-tablet-rugged", '\uf490', "fas-tablets");
        // The tachometer names stack several suffixes. Each full name, such as
        // "fas-tachometer-alt-fastest", is one key, and dropping any segment yields a different
        // lookup string that may or may not be present.
        GlyphRegistry.putCharEntries('\uf0e4', linkedHashMap, "fas-tachometer", '\uf3fd', "fas-tachometer-alt", '\uf624', "fas-tachometer-alt-average", '\uf625', "fas-tachometer-alt-fast");
        GlyphRegistry.putCharEntries('\uf626', linkedHashMap, "fas-tachometer-alt-fastest", '\uf627', "fas-tachometer-alt-slow", '\uf628', "fas-tachometer-alt-slowest", '\uf629', "fas-tachometer-average");
        GlyphRegistry.putCharEntries('\uf62a', linkedHashMap, "fas-tachometer-fast", '\uf62b', "fas-tachometer-fastest", '\uf62c', "fas-tachometer-slow", '\uf62d', "fas-tachometer-slowest");
        GlyphRegistry.putCharEntries('\uf826', linkedHashMap, "fas-taco", '\uf02b', "fas-tag", '\uf02c', "fas-tags", '\uf69c', "fas-tally");
        GlyphRegistry.putCharEntries('\uf827', linkedHashMap, "fas-tanakh", '\uf4db', "fas-tape", '\uf0ae', "fas-tasks", '\uf828', "fas-tasks-alt");
        GlyphRegistry.putCharEntries('\uf1ba', linkedHashMap, "fas-taxi", '\uf62e', "fas-teeth", '\uf62f', "fas-teeth-open", '\uf768', "fas-temperature-frigid");
        GlyphRegistry.putCharEntries('\uf769', linkedHashMap, "fas-temperature-high", '\uf76a', "fas-temperature-hot", '\uf76b', "fas-temperature-low", '\uf7d7', "fas-tenge");
        GlyphRegistry.putCharEntries('\uf45e', linkedHashMap, "fas-tennis-ball", '\uf120', "fas-terminal", '\uf034', "fas-text-height", '\uf035', "fas-text-width");
        GlyphRegistry.putCharEntries('\uf00a', linkedHashMap, "fas-th", '\uf630', "fas-theater-masks", '\uf491', "fas-thermometer", '\uf2cb', "fas-thermometer-empty");
        GlyphRegistry.putCharEntries('\uf2c7', linkedHashMap, "fas-thermometer-full", '\uf2c9', "fas-thermometer-half", '\uf2ca', "fas-thermometer-quarter", '\uf2c8', "fas-thermometer-three-quarters");
        GlyphRegistry.putCharEntries('\uf69e', linkedHashMap, "fas-theta", '\uf009', "fas-th-large", '\uf00b', "fas-th-list", '\uf165', "fas-thumbs-down");
        GlyphRegistry.putCharEntries('\uf164', linkedHashMap, "fas-thumbs-up", '\uf08d', "fas-thumbtack", '\uf76c', "fas-thunderstorm", '\uf76d', "fas-thunderstorm-moon");
        GlyphRegistry.putCharEntries('\uf76e', linkedHashMap, "fas-thunderstorm-sun", '\uf145', "fas-ticket", '\uf3ff', "fas-ticket-alt", '\uf69f', "fas-tilde");
        // getGlyph("fa-times") looks up "fas-times". The shape variants given here, "-circle",
        // "-hexagon" and "-octagon", need their full names.
        GlyphRegistry.putCharEntries('\uf00d', linkedHashMap, "fas-times", '\uf057', "fas-times-circle", '\uf2ee', "fas-times-hexagon", '\uf2f0', "fas-times-octagon");
        GlyphRegistry.putCharEntries('\uf2d3', linkedHashMap, "fas-times-square", '\uf043', "fas-tint", '\uf5c7', "fas-tint-slash", '\uf631', "fas-tire");
        GlyphRegistry.putCharEntries('\uf5c8', linkedHashMap, "fas-tired", '\uf632', "fas-tire-flat", '\uf633', "fas-tire-pressure-warning", '\uf634', "fas-tire-rugged");
        GlyphRegistry.putCharEntries('\uf204', linkedHashMap, "fas-toggle-off", '\uf205', "fas-toggle-on", '\uf7d8', "fas-toilet", '\uf71e', "fas-toilet-paper");
        GlyphRegistry.putCharEntries('\uf71f', linkedHashMap, "fas-toilet-paper-alt", '\uf720', "fas-tombstone", '\uf721', "fas-tombstone-alt", '\uf552', "fas-toolbox");
        GlyphRegistry.putCharEntries('\uf7d9', linkedHashMap, "fas-tools", '\uf5c9', "fas-tooth", '\uf635', "fas-toothbrush", '\uf6a0', "fas-torah");
        GlyphRegistry.putCharEntries('\uf6a1', linkedHashMap, "fas-torii-gate", '\uf76f', "fas-tornado", '\uf722', "fas-tractor", '\uf25c', "fas-trademark");
        GlyphRegistry.putCharEntries('\uf636', linkedHashMap, "fas-traffic-cone", '\uf637', "fas-traffic-light", '\uf638', "fas-traffic-light-go", '\uf639', "fas-traffic-light-slow");
        GlyphRegistry.putCharEntries('\uf63a', linkedHashMap, "fas-traffic-light-stop", '\uf238', "fas-train", '\uf7da', "fas-tram", '\uf224', "fas-transgender");
        GlyphRegistry.putCharEntries('\uf225', linkedHashMap, "fas-transgender-alt", '\uf1f8', "fas-trash", '\uf2ed', "fas-trash-alt", '\uf829', "fas-trash-restore");
        GlyphRegistry.putCharEntries('\uf82a', linkedHashMap, "fas-trash-restore-alt", '\uf723', "fas-treasure-chest", '\uf1bb', "fas-tree", '\uf400', "fas-tree-alt");
        GlyphRegistry.putCharEntries('\uf7db', linkedHashMap, "fas-tree-christmas", '\uf7dc', "fas-tree-decorated", '\uf7dd', "fas-tree-large", '\uf82b', "fas-tree-palm");
        GlyphRegistry.putCharEntries('\uf724', linkedHashMap, "fas-trees", '\uf2ec', "fas-triangle", '\uf091', "fas-trophy", '\uf2eb', "fas-trophy-alt");
        GlyphRegistry.putCharEntries('\uf0d1', linkedHashMap, "fas-truck", '\uf4dc', "fas-truck-container", '\uf4dd', "fas-truck-couch", '\uf4de', "fas-truck-loading");
        GlyphRegistry.putCharEntries('\uf63b', linkedHashMap, "fas-truck-monster", '\uf4df', "fas-truck-moving", '\uf63c', "fas-truck-pickup", '\uf7de', "fas-truck-plow");
        GlyphRegistry.putCharEntries('\uf4e0', linkedHashMap, "fas-truck-ramp", '\uf553', "fas-tshirt", '\uf1e4', "fas-tty", '\uf725', "fas-turkey");
        GlyphRegistry.putCharEntries('\uf726', linkedHashMap, "fas-turtle", '\uf26c', "fas-tv", '\uf401', "fas-tv-retro", '\uf0e9', "fas-umbrella");
        GlyphRegistry.putCharEntries('\uf5ca', linkedHashMap, "fas-umbrella-beach", '\uf0cd', "fas-underline", '\uf0e2', "fas-undo", '\uf2ea', "fas-undo-alt");
        GlyphRegistry.putCharEntries('\uf727', linkedHashMap, "fas-unicorn", '\uf6a2', "fas-union", '\uf29a', "fas-universal-access", '\uf19c', "fas-university");
        GlyphRegistry.putCharEntries('\uf127', linkedHashMap, "fas-unlink", '\uf09c', "fas-unlock", '\uf13e', "fas-unlock-alt", '\uf093', "fas-upload");
        // "fas-user" and "fas-users" differ by one letter and are separate keys, so a typo between
        // them returns the other glyph rather than null whenever both names are present.
        GlyphRegistry.putCharEntries('\uf2e8', linkedHashMap, "fas-usd-circle", '\uf2e9', "fas-usd-square", '\uf007', "fas-user", '\uf406', "fas-user-alt");
        GlyphRegistry.putCharEntries('\uf4fa', linkedHashMap, "fas-user-alt-slash", '\uf4fb', "fas-user-astronaut", '\uf6a3', "fas-user-chart", '\uf4fc', "fas-user-check");
        GlyphRegistry.putCharEntries('\uf2bd', linkedHashMap, "fas-user-circle", '\uf4fd', "fas-user-clock", '\uf4fe', "fas-user-cog", '\uf6a4', "fas-user-crown");
        GlyphRegistry.putCharEntries('\uf4ff', linkedHashMap, "fas-user-edit", '\uf500', "fas-user-friends", '\uf501', "fas-user-graduate", '\uf82c', "fas-user-hard-hat");
        GlyphRegistry.putCharEntries('\uf82d', linkedHashMap, "fas-user-headset", '\uf728', "fas-user-injured", '\uf502', "fas-user-lock", '\uf0f0', "fas-user-md");
        GlyphRegistry.putCharEntries('\uf82e', linkedHashMap, "fas-user-md-chat", '\uf503', "fas-user-minus", '\uf504', "fas-user-ninja", '\uf82f', "fas-user-nurse");
        GlyphRegistry.putCharEntries('\uf234', linkedHashMap, "fas-user-plus", '\uf0c0', "fas-users", '\uf63d', "fas-users-class", '\uf509', "fas-users-cog");
        GlyphRegistry.putCharEntries('\uf6a5', linkedHashMap, "fas-users-crown", '\uf21b', "fas-user-secret", '\uf505', "fas-user-shield", '\uf506', "fas-user-slash");
        GlyphRegistry.putCharEntries('\uf830', linkedHashMap, "fas-users-medical", '\uf507', "fas-user-tag", '\uf508', "fas-user-tie", '\uf235', "fas-user-times");
        GlyphRegistry.putCharEntries('\uf2e3', linkedHashMap, "fas-utensil-fork", '\uf2e4', "fas-utensil-knife", '\uf2e7', "fas-utensils", '\uf2e6', "fas-utensils-alt");
        GlyphRegistry.putCharEntries('\uf2e5', linkedHashMap, "fas-utensil-spoon", '\uf6a6', "fas-value-absolute", '\uf5cb', "fas-vector-square", '\uf221', "fas-venus");
        GlyphRegistry.putCharEntries('\uf226', linkedHashMap, "fas-venus-double", '\uf228', "fas-venus-mars", '\uf492', "fas-vial", '\uf493', "fas-vials");
        GlyphRegistry.putCharEntries('\uf03d', linkedHashMap, "fas-video", '\uf4e1', "fas-video-plus", '\uf4e2', "fas-video-slash", '\uf6a7', "fas-vihara");
        GlyphRegistry.putCharEntries('\uf770', linkedHashMap, "fas-volcano", '\uf45f', "fas-volleyball-ball", '\uf6a8', "fas-volume", '\uf027', "fas-volume-down");
        // Volume names are exact strings. "fa-volume-up" maps through "fas-volume-up", and an
        // abbreviation such as "fa-vol-up" returns null.
        GlyphRegistry.putCharEntries('\uf6a9', linkedHashMap, "fas-volume-mute", '\uf026', "fas-volume-off", '\uf2e2', "fas-volume-slash", '\uf028', "fas-volume-up");
        GlyphRegistry.putCharEntries('\uf771', linkedHashMap, "fas-vote-nay", '\uf772', "fas-vote-yea", '\uf729', "fas-vr-cardboard", '\uf831', "fas-walker");
        GlyphRegistry.putCharEntries('\uf554', linkedHashMap, "fas-walking", '\uf555', "fas-wallet", '\uf72a', "fas-wand", '\uf72b', "fas-wand-magic");
        GlyphRegistry.putCharEntries('\uf494', linkedHashMap, "fas-warehouse", '\uf495', "fas-warehouse-alt", '\uf2e1', "fas-watch", '\uf63e', "fas-watch-fitness");
        GlyphRegistry.putCharEntries('\uf773', linkedHashMap, "fas-water", '\uf774', "fas-water-lower", '\uf775', "fas-water-rise", '\uf83e', "fas-wave-square");
        GlyphRegistry.putCharEntries('\uf832', linkedHashMap, "fas-webcam", '\uf833', "fas-webcam-slash", '\uf496', "fas-weight", '\uf5cd', "fas-weight-hanging");
        GlyphRegistry.putCharEntries('\uf72c', linkedHashMap, "fas-whale", '\uf72d', "fas-wheat", '\uf193', "fas-wheelchair", '\uf460', "fas-whistle");
        // "fas-wifi", "fas-wifi-1", "fas-wifi-2" and "fas-wifi-slash" are four separate names;
        // "fa-wifi-3" rewrites to "fas-wifi-3", which is not among them, and returns null.
        GlyphRegistry.putCharEntries('\uf1eb', linkedHashMap, "fas-wifi", '\uf6aa', "fas-wifi-1", '\uf6ab', "fas-wifi-2", '\uf6ac', "fas-wifi-slash");
        GlyphRegistry.putCharEntries('\uf72e', linkedHashMap, "fas-wind", '\uf40e', "fas-window", '\uf40f', "fas-window-alt", '\uf410', "fas-window-close");
        GlyphRegistry.putCharEntries('\uf2d0', linkedHashMap, "fas-window-maximize", '\uf2d1', "fas-window-minimize", '\uf2d2', "fas-window-restore", '\uf777', "fas-windsock");
        GlyphRegistry.putCharEntries('\uf776', linkedHashMap, "fas-wind-warning", '\uf72f', "fas-wine-bottle", '\uf4e3', "fas-wine-glass", '\uf5ce', "fas-wine-glass-alt");
        // Last batch call; the remaining two pairs follow as direct puts rather than a batch.
        GlyphRegistry.putCharEntries('\uf159', linkedHashMap, "fas-won-sign", '\uf7e2', "fas-wreath", '\uf0ad', "fas-wrench", '\uf497', "fas-x-ray");
        // Character.valueOf boxes the char to the map's value type. put replaces any earlier value
        // under the same key, so a second populate() still leaves exactly one entry for this name.
        linkedHashMap.put("fas-yen-sign", Character.valueOf('\uf157'));
        // As a new key it is appended last in the map's insertion order. A repeat populate() does
        // not move it, because LinkedHashMap keeps the original position when an existing key is
        // put again.
        linkedHashMap.put("fas-yin-yang", Character.valueOf('\uf6ad'));
    }
}
