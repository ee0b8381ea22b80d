/*
 * Holds a consent configuration whose fields are bound to @JsonName keys and grouped into app,
 * languages, notice, preferences, sync, texts, theme and user sections. Most getters replace a
 * missing value with a default and write it back, so later calls return the same object and edits
 * made through it persist. A few values are derived once and cached in transient fields: the two
 * consent durations, the resolved link color and the prefixed custom vendor ids. Some getters also
 * normalize data on read: they drop essential purposes that are not declared as custom purposes
 * and prune duplicate or hidden preference categories.
 */
package unnamed;

import io.didomi.sdk.purpose.PurposeCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConsentConfig {
    // region Fields
    @JsonName("app")
    private AppConfig app;

    @JsonName("languages")
    private LanguagesConfig languages;

    @JsonName("notice")
    private NoticeConfig notice;

    @JsonName("preferences")
    private PreferencesConfig preferences;

    @JsonName("sync")
    private SyncConfig sync;

    /**
     * Exposed through getTexts as a plain Map; the getter returns this same instance rather than a
     * copy, so changes made by callers land here.
     */
    @JsonName("texts")
    private HashMap<String, Map<String, String>> texts;

    @JsonName("theme")
    private ThemeConfig theme;

    @JsonName("user")
    private UserConfig user;
    // endregion

    // region Getters

    public AppConfig getApp() {
        // Each top-level getter in this class follows this pattern: a section absent from the
        // input is created empty on first read and stored, and that same instance is returned from
        // then on.
        if (app == null) {
            app = new AppConfig();
        }

        return app;
    }

    public LanguagesConfig getLanguages() {
        if (languages == null) {
            languages = new LanguagesConfig();
        }

        return languages;
    }

    public NoticeConfig getNotice() {
        if (notice == null) {
            notice = new NoticeConfig();
        }

        return notice;
    }

    public PreferencesConfig getPreferences() {
        if (preferences == null) {
            preferences = new PreferencesConfig();
        }

        return preferences;
    }

    public SyncConfig getSync() {
        if (sync == null) {
            // The sync section is built with three null arguments instead of a no-arg constructor.
            sync = new SyncConfig(null, null, null);
        }

        return sync;
    }

    public Map<String, Map<String, String>> getTexts() {
        if (texts == null) {
            texts = new HashMap<>();
        }

        return texts;
    }

    public ThemeConfig getTheme() {
        if (theme == null) {
            theme = new ThemeConfig();
        }

        return theme;
    }

    public UserConfig getUser() {
        if (user == null) {
            user = new UserConfig();
        }

        return user;
    }
    // endregion

    public static class AppConfig {
        /**
         * Caches for the parsed durations, where null means not parsed yet; once filled they are
         * never cleared, so each raw string is parsed at most once per object.
         */
        public transient Long cachedConsentDuration = null;
        public transient Long cachedDeniedConsentDuration = null;

        @JsonName("name")
        private String name;

        @JsonName("privacyPolicyURL")
        private String privacyPolicyURL;

        @JsonName("vendors")
        private AppVendors vendors;

        @JsonName("gdprAppliesGlobally")
        private Boolean gdprAppliesGlobally;

        @JsonName("gdprAppliesWhenUnknown")
        private Boolean gdprAppliesWhenUnknown;

        @JsonName("customPurposes")
        private List<CustomPurpose> customPurposes;

        @JsonName("essentialPurposes")
        private List<String> essentialPurposes;

        @JsonName("consentDuration")
        private String consentDuration;

        @JsonName("deniedConsentDuration")
        private String deniedConsentDuration;

        @JsonName("logoUrl")
        private String logoUrl;

        @JsonName("shouldHideDidomiLogo")
        private Boolean shouldHideDidomiLogo;

        @JsonName("country")
        private String country;

        @JsonName("deploymentId")
        private String deploymentId;

        // region Custom purposes and essential purposes helpers
        public final boolean hasCustomPurpose(String customPurposeId) {
            // Linear scan by exact, case-sensitive id; going through getCustomPurposes turns a
            // missing list into an empty one, which yields false.
            for (CustomPurpose customPurpose : getCustomPurposes()) {
                if (customPurpose.getId().equals(customPurposeId)) {
                    return true;
                }
            }
            return false;
        }
        // endregion

        // region Consent duration parsing
        public final long parseConsentDuration(String consentDuration) {
            // Only the leading digits count and anything after them is ignored, so "365" and "365
            // days" both give 365, while " 365" or "days365" do not match. A digit run too long
            // for a long throws NumberFormatException and ends in the same warning and -1. A null
            // argument would fail inside matcher(), so the callers below check for null first.
            final Pattern durationPattern = Pattern.compile("^(\\d+).*");
            final Matcher matcher = durationPattern.matcher(consentDuration);
            if (matcher.find()) {
                try {
                    return Long.parseLong(matcher.group(1));
                } catch (NumberFormatException ignored) {
                }
            }
            Logger4.warn("Invalid consent duration: " + consentDuration);
            // -1 marks failure, and both duration getters treat any result at or below zero as
            // missing.
            return -1;
        }
        // endregion

        // region Getters

        public long getConsentDuration() {
            // Parsing runs only while the cache is empty and the raw string is present.
            if (cachedConsentDuration == null && consentDuration != null) {
                cachedConsentDuration = parseConsentDuration(consentDuration);
            }
            // Missing, unparseable or zero durations fall back to 366 × 24 × 60 × 60 = 31,622,400,
            // the number of seconds in 366 days. The fallback is cached too, so for example "0"
            // yields 31,622,400 on every call.
            if (cachedConsentDuration == null || cachedConsentDuration <= 0) {
                cachedConsentDuration = 366L * 24L * 60L * 60L;
            }
            return cachedConsentDuration;
        }

        public String getCountry() {
            // A missing or invalid code is replaced by "AA" and stored; a valid one keeps its
            // original case in the field and is upper-cased only on return, so "fr" returns "FR".
            if (country == null || !StringUtils.isValidCountryCode(country)) {
                country = "AA";
            }

            // Locale.ENGLISH keeps case conversion independent of the device locale; under Turkish
            // rules, for example, "i" would map to a dotted capital.
            return country.toUpperCase(Locale.ENGLISH);
        }

        public List<CustomPurpose> getCustomPurposes() {
            if (customPurposes == null) {
                customPurposes = new ArrayList<>();
            }

            return customPurposes;
        }

        public long getDeniedConsentDuration() {
            if (cachedDeniedConsentDuration == null && deniedConsentDuration != null) {
                cachedDeniedConsentDuration = parseConsentDuration(deniedConsentDuration);
            }
            // Unlike getConsentDuration there is no positive fallback: absent, unparseable or zero
            // input yields -1, which is cached and returned on later calls.
            if (cachedDeniedConsentDuration == null || cachedDeniedConsentDuration <= 0) {
                cachedDeniedConsentDuration = -1L;
            }
            return cachedDeniedConsentDuration;
        }

        public String getDeploymentId() {
            return deploymentId;
        }

        public List<String> getEssentialPurposes() {
            if (essentialPurposes == null) {
                essentialPurposes = new ArrayList<>();
            }

            // Ensuring all essential purposes are correctly declared in the customPurposes list
            final Iterator<String> it = essentialPurposes.iterator();
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException. The stored list itself is pruned, so with essential
            // ["a", "b"] and only "a" declared as a custom purpose, this call returns ["a"] and
            // "b" is gone from later calls too.
            while (it.hasNext()) {
                final String essentialPurpose = it.next();
                if (!hasCustomPurpose(essentialPurpose)) {
                    it.remove();
                }
            }

            return essentialPurposes;
        }

        public boolean getGdprAppliesGlobally() {
            // A missing flag defaults to true and is written back; getGdprAppliesWhenUnknown below
            // does the same.
            if (gdprAppliesGlobally == null) {
                gdprAppliesGlobally = true;
            }

            return gdprAppliesGlobally;
        }

        public boolean getGdprAppliesWhenUnknown() {
            if (gdprAppliesWhenUnknown == null) {
                gdprAppliesWhenUnknown = true;
            }

            return gdprAppliesWhenUnknown;
        }

        public String getLogoUrl() {
            // A missing URL becomes an empty string, as do a missing name and privacy policy URL
            // below, so these three getters never return null.
            if (logoUrl == null) {
                logoUrl = "";
            }

            return logoUrl;
        }

        public String getName() {
            if (name == null) {
                name = "";
            }

            return name;
        }

        public String getPrivacyPolicyURL() {
            if (privacyPolicyURL == null) {
                privacyPolicyURL = "";
            }

            return privacyPolicyURL;
        }

        public AppVendors getVendors() {
            if (vendors == null) {
                vendors = new AppVendors();
            }

            return vendors;
        }

        public Boolean getShouldHideDidomiLogo() {
            // Returns a boxed Boolean that is never null after this call; a missing value means
            // false.
            if (shouldHideDidomiLogo == null) {
                shouldHideDidomiLogo = false;
            }

            return shouldHideDidomiLogo;
        }
        // endregion

        public static class AppVendors {
            public transient boolean customIdsPrefixed = false;
            @JsonName("custom")
            private Set<VendorItem> custom;

            @JsonName("didomi")
            private Set<String> didomi;

            @JsonName("google")
            private GoogleConfig google;

            @JsonName("iab")
            private VendorSettings iab;

            // region Helpers
            public final void prefixCustomIds() {
                // Without this early return, every getCustom call would prefix again, turning
                // "abc" into "c:abc" and then "c:c:abc".
                if (customIdsPrefixed) {
                    return;
                }

                // A missing set becomes an empty one, so getCustom never returns null.
                if (custom == null) {
                    custom = new HashSet<>();
                }
                // Custom vendor IDs get the c: prefix, only once
                for (VendorItem vendor : custom) {
                    vendor.setId("c:" + vendor.getId());
                    // Each custom vendor's namespace is also overwritten with "custom", whatever
                    // it held before.
                    vendor.setNamespace("custom");
                }
                customIdsPrefixed = true;
            }
            // endregion

            // region Getters
            public Set<VendorItem> getCustom() {
                // Reading through this getter makes sure the prefixing has run, so ids seen here
                // always start with "c:".
                prefixCustomIds();
                return custom;
            }

            public Set<String> getDidomi() {
                if (didomi == null) {
                    didomi = new HashSet<>();
                }

                return didomi;
            }

            public GoogleConfig getGoogle() {
                // There is no default here: a missing google section returns null, unlike the
                // other vendor getters.
                return google;
            }

            public VendorSettings getIab() {
                if (iab == null) {
                    // The arguments follow the constructor order: all true, requireUpdatedGVL
                    // false, no timeout, empty include and exclude sets, no version, enabled true.
                    iab = new VendorSettings(
                            true,
                            false,
                            null,
                            new HashSet<>(),
                            new HashSet<>(),
                            null,
                            true
                    );
                }

                return iab;
            }
            // endregion

            public static class VendorSettings {
                /**
                 * Runtime switch that isEnabled combines with the configured enabled flag; setting
                 * it to false turns the settings off whatever the input says.
                 */
                public transient boolean defaultEnabled = true;

                @JsonName("all")
                private Boolean all;

                @JsonName("enabled")
                private Boolean enabled;

                @JsonName("exclude")
                private Set<String> exclude;

                @JsonName("include")
                private Set<String> include;

                @JsonName("requireUpdatedGVL")
                private Boolean requireUpdatedGVL;

                @JsonName("restrictions")
                private List<Restriction> restrictions;

                @JsonName("updateGVLTimeout")
                private Integer updateGVLTimeout;

                @JsonName("version")
                private Integer version;

                /**
                 * The parameter order differs from the field declaration order: requireUpdatedGVL
                 * and updateGVLTimeout come before include and exclude, and enabled comes last.
                 * Positional calls such as the one in getIab must follow this list.
                 */
                public VendorSettings(
                        Boolean all,
                        Boolean requireUpdatedGVL,
                        Integer updateGVLTimeout,
                        Set<String> include,
                        Set<String> exclude,
                        Integer version,
                        Boolean enabled
                ) {
                    this.all = all;
                    this.requireUpdatedGVL = requireUpdatedGVL;
                    this.updateGVLTimeout = updateGVLTimeout;
                    this.include = include;
                    this.exclude = exclude;
                    this.version = version;
                    this.enabled = enabled;
                }

                public boolean getAll() {
                    // A missing all flag defaults to true and is stored.
                    if (all == null) {
                        all = true;
                    }

                    return all;
                }

                public Set<String> getExclude() {
                    if (exclude == null) {
                        exclude = new HashSet<>();
                    }

                    return exclude;
                }

                public Set<String> getInclude() {
                    if (include == null) {
                        include = new HashSet<>();
                    }

                    return include;
                }

                public boolean getRequireUpdatedGVL() {
                    // Defaults to true when only this key is missing, which differs from the false
                    // that getIab passes when the whole section is missing.
                    if (requireUpdatedGVL == null) {
                        requireUpdatedGVL = true;
                    }

                    return requireUpdatedGVL;
                }

                public List<Restriction> getRestrictions() {
                    if (restrictions == null) {
                        restrictions = new ArrayList<>();
                    }

                    return restrictions;
                }

                public int getUpdateGVLTimeout() {
                    // A missing timeout becomes 0 and is stored.
                    if (updateGVLTimeout == null) {
                        updateGVLTimeout = 0;
                    }

                    return updateGVLTimeout;
                }

                public boolean isEnabled() {
                    // Outcomes: a missing enabled gives defaultEnabled, true gives defaultEnabled,
                    // and false gives false. Unlike the other getters, this one writes no default
                    // back into the field.
                    if (enabled == null) {
                        return defaultEnabled;
                    }

                    return enabled && defaultEnabled;
                }

                public boolean matchesVersion(int version) {
                    // Settings without a version never match. Otherwise the Integer is unboxed and
                    // compared by value, so a stored 500 matches 500 even though boxed Integers
                    // outside the small cache are distinct objects.
                    return this.version != null && this.version == version;
                }

                public static class Restriction {
                    @JsonName("id")
                    private String id;

                    @JsonName("purposeId")
                    private String purposeId;

                    @JsonName("vendors")
                    private RestrictionVendors vendors;

                    @JsonName("restrictionType")
                    private String restrictionType;

                    /**
                     * The id, purposeId and vendors getters have no defaults and return null when
                     * the key is missing; only restrictionType falls back.
                     */
                    public String getId() {
                        return id;
                    }

                    public String getPurposeId() {
                        return purposeId;
                    }

                    public RestrictionVendors getVendors() {
                        return vendors;
                    }

                    public String getRestrictionType() {
                        if (restrictionType == null) {
                            // A missing restriction type becomes the literal "unknown";
                            // RestrictionVendors.getType below does the same.
                            restrictionType = "unknown";
                        }

                        return restrictionType;
                    }

                    public static class RestrictionVendors {
                        @JsonName("ids")
                        private Set<String> ids;

                        @JsonName("type")
                        private String type;

                        public Set<String> getIds() {
                            // A missing id set becomes an empty set and is stored.
                            if (ids == null) {
                                ids = new HashSet<>();
                            }

                            return ids;
                        }

                        public String getType() {
                            if (type == null) {
                                type = "unknown";
                            }

                            return type;
                        }
                    }
                }
            }
        }
    }

    public static class LanguagesConfig {
        @JsonName("default")
        private String defaultLanguage;

        @JsonName("enabled")
        private Set<String> enabledLanguages;

        public String getDefaultLanguage() {
            // A missing default language becomes the language code of Locale.ENGLISH, "en".
            if (defaultLanguage == null) {
                defaultLanguage = Locale.ENGLISH.getLanguage();
            }

            return defaultLanguage;
        }

        public Set<String> getEnabledLanguages() {
            // Absent enabled languages yield an empty set, not null.
            if (enabledLanguages == null) {
                enabledLanguages = new HashSet<>();
            }

            return enabledLanguages;
        }
    }

    public static class NoticeConfig {
        @JsonName("daysBeforeShowingAgain")
        private Integer daysBeforeShowingAgain;

        @JsonName("enable")
        private Boolean enable;

        @JsonName("content")
        private NoticeContent content;

        @JsonName("position")
        private String position;

        @JsonName("type")
        private String type;

        @JsonName("denyAsPrimary")
        private Boolean denyAsPrimary;

        @JsonName("denyAsLink")
        private Boolean denyAsLink;

        @JsonName("denyAppliesToLI")
        private Boolean denyAppliesToLI;

        // region Getters
        public NoticeContent getContent() {
            if (content == null) {
                content = new NoticeContent();
            }

            return content;
        }

        public Integer getDaysBeforeShowingAgain() {
            // Returns a boxed Integer; a missing value becomes 0 and is stored.
            if (daysBeforeShowingAgain == null) {
                daysBeforeShowingAgain = 0;
            }

            return daysBeforeShowingAgain;
        }

        public String getPosition() {
            // Anything besides "bottom" falls back to "popup"
            if (!"bottom".equals(position)) {
                // A null position also ends up as "popup". The replacement is stored, so a value
                // such as "top" is overwritten on the first call.
                position = "popup";
            }

            return position;
        }

        public boolean getDenyAsLink() {
            // The three deny flags default to false when missing, while getEnable below defaults
            // to true.
            if (denyAsLink == null) {
                denyAsLink = false;
            }

            return denyAsLink;
        }

        public boolean getDenyAsPrimary() {
            if (denyAsPrimary == null) {
                denyAsPrimary = false;
            }

            return denyAsPrimary;
        }

        public boolean getDenyAppliesToLI() {
            if (denyAppliesToLI == null) {
                denyAppliesToLI = false;
            }

            return denyAppliesToLI;
        }

        public boolean getEnable() {
            if (enable == null) {
                enable = true;
            }

            return enable;
        }

        public boolean isOptIn() {
            // Exact, case-sensitive comparison; calling equals on the literal makes a missing type
            // return false rather than throw.
            return "optin".equals(type);
        }
        // endregion

        public static class NoticeContent {
            @JsonName("dismiss")
            private Map<String, String> dismiss;

            @JsonName("deny")
            private Map<String, String> deny;

            @JsonName("learnMore")
            private Map<String, String> learnMore;

            @JsonName("notice")
            private Map<String, String> notice;

            @JsonName("viewOurPartners")
            private Map<String, String> viewOurPartners;

            @JsonName("privacyPolicy")
            private Map<String, String> privacyPolicy;

            public Map<String, String> getDismiss() {
                // Each NoticeContent getter turns a missing map into a new empty HashMap and
                // stores it, so none of them returns null.
                if (dismiss == null) {
                    dismiss = new HashMap<>();
                }

                return dismiss;
            }

            public Map<String, String> getDeny() {
                if (deny == null) {
                    deny = new HashMap<>();
                }

                return deny;
            }

            public Map<String, String> getLearnMore() {
                if (learnMore == null) {
                    learnMore = new HashMap<>();
                }

                return learnMore;
            }

            public Map<String, String> getNotice() {
                if (notice == null) {
                    notice = new HashMap<>();
                }

                return notice;
            }

            public Map<String, String> getViewOurPartners() {
                if (viewOurPartners == null) {
                    viewOurPartners = new HashMap<>();
                }

                return viewOurPartners;
            }

            public Map<String, String> getPrivacyPolicy() {
                if (privacyPolicy == null) {
                    privacyPolicy = new HashMap<>();
                }

                return privacyPolicy;
            }
        }
    }

    public static class PreferencesConfig {
        @JsonName("canCloseWhenConsentIsMissing")
        private Boolean canCloseWhenConsentIsMissing;

        /**
         * The field is public, so code that reads it directly sees the list as parsed, without the
         * pruning that getCategories applies.
         */
        @JsonName("categories")
        public List<PurposeCategory> categories;

        @JsonName("content")
        private PreferencesContent content;

        @JsonName("denyAppliesToLI")
        private Boolean denyAppliesToLI;

        @JsonName("disableButtonsUntilScroll")
        private Boolean disableButtonsUntilScroll;

        @JsonName("showWhenConsentIsMissing")
        private Boolean showWhenConsentIsMissing;

        // region Helpers
        public final boolean isCategoryIncluded(
                PurposeCategory category,
                Set<String> alreadyVisiblePurposeIds
        ) {
            // Returns true for any Category or Unknown item. It also returns true for a Purpose
            // item whose d() is non-empty, whose f() is empty, or whose f() is already in
            // alreadyVisiblePurposeIds. normalizeCategories drops each sub-item for which this is
            // true, so among these three types a sub-item survives only as a Purpose with an empty
            // d() and a new, non-empty f().
            return (category.g() == PurposeCategory.Type.Purpose && !category.d().isEmpty())
                    || (category.g() == PurposeCategory.Type.Purpose && category.f().isEmpty())
                    || (category.g() == PurposeCategory.Type.Purpose && alreadyVisiblePurposeIds.contains(category.f()))
                    || (category.g() == PurposeCategory.Type.Category)
                    || (category.g() == PurposeCategory.Type.Unknown);
        }

        public final boolean isCategoryHidden(
                PurposeCategory category,
                Set<String> visibleCategories,
                Set<String> visiblePurposes
        ) {
            // True for any Unknown item. True for a Purpose whose d() is non-empty, whose f() is
            // empty or whose f() is already in visiblePurposes, and for a Category whose f() is
            // non-empty, whose d() is empty or whose d() is already in visibleCategories. Among
            // these types, a top-level item is kept only when it is the first Purpose with that
            // f() and no d(), or the first Category with that d() and no f().
            return (category.g() == PurposeCategory.Type.Purpose && !category.d().isEmpty())
                    || (category.g() == PurposeCategory.Type.Purpose && category.f().isEmpty())
                    || (category.g() == PurposeCategory.Type.Category && !category.f().isEmpty())
                    || (category.g() == PurposeCategory.Type.Category && category.d().isEmpty())
                    || (category.g() == PurposeCategory.Type.Purpose && visiblePurposes.contains(category.f()))
                    || (category.g() == PurposeCategory.Type.Category && visibleCategories.contains(category.d()))
                    || (category.g() == PurposeCategory.Type.Unknown);
        }
        // endregion

        // region Getters
        public boolean getCanCloseWhenConsentIsMissing() {
            if (canCloseWhenConsentIsMissing == null) {
                // A missing canCloseWhenConsentIsMissing defaults to true, while
                // showWhenConsentIsMissing below defaults to false.
                canCloseWhenConsentIsMissing = true;
            }

            return canCloseWhenConsentIsMissing;
        }

        public PreferencesContent getContent() {
            if (content == null) {
                content = new PreferencesContent();
            }

            return content;
        }

        public boolean getDenyAppliesToLI() {
            if (denyAppliesToLI == null) {
                // Defaults to true here, whereas NoticeConfig.getDenyAppliesToLI defaults to
                // false.
                denyAppliesToLI = true;
            }

            return denyAppliesToLI;
        }

        public boolean getDisableButtonsUntilScroll() {
            if (disableButtonsUntilScroll == null) {
                disableButtonsUntilScroll = false;
            }

            return disableButtonsUntilScroll;
        }

        public List<PurposeCategory> getCategories() {
            // A missing list becomes empty. A present list is pruned in place on every call,
            // walking the whole list each time, and the removals are permanent.
            if (categories == null) {
                categories = new ArrayList<>();
            } else {
                normalizeCategories(categories);
            }

            return categories;
        }

        public boolean getShowWhenConsentIsMissing() {
            if (showWhenConsentIsMissing == null) {
                showWhenConsentIsMissing = false;
            }

            return showWhenConsentIsMissing;
        }

        /**
         * Walks the items in order, so the first occurrence wins. It records the f() of each kept
         * Purpose and kept sub-item and the d() of each kept Category. It drops hidden items,
         * drops sub-items that isCategoryIncluded accepts, and drops any non-Purpose item left
         * without sub-items.
         */
        public void normalizeCategories(List<PurposeCategory> categories) {
            final Set<String> visiblePurposes = new HashSet<>();
            final Set<String> visibleCategories = new HashSet<>();
            // Removals are collected and applied after the loop, because removing from the list
            // during the for-each would throw ConcurrentModificationException.
            final List<PurposeCategory> itemsForRemoval = new ArrayList<>();

            for (PurposeCategory item : categories) {
                final PurposeCategory.Type category = item.g();
                boolean shouldRemove = false;

                // Hidden items are skipped before registration, so they add nothing to the visible
                // sets and their sub-items are never examined.
                if (isCategoryHidden(item, visibleCategories, visiblePurposes)) {
                    itemsForRemoval.add(item);
                    continue;
                }

                // The item's own key is registered before its sub-items are checked, so a Purpose
                // that has a sub-item with the same f() loses that sub-item.
                if (category == PurposeCategory.Type.Purpose) {
                    visiblePurposes.add(item.f());
                } else if (category == PurposeCategory.Type.Category) {
                    visibleCategories.add(item.d());
                }

                // Sub purposes within each category can be displayed only once.
                final List<PurposeCategory> subPurposesForRemoval = new ArrayList<>();
                final Collection<PurposeCategory> subPurposes = item.a();
                // Example: visiblePurposes is {"p1"}, and a Category "c1" has sub-items that are
                // Purposes with an empty d() and f() values "p1" and "p2". The "p1" entry is
                // removed and "p2" is kept and registered, which leaves "c1" with one sub-item.
                for (PurposeCategory subPurpose : subPurposes) {
                    if (isCategoryIncluded(subPurpose, visiblePurposes)) {
                        subPurposesForRemoval.add(subPurpose);
                    } else {
                        visiblePurposes.add(subPurpose.f());
                    }
                }
                // Filters the collection returned by a(); removal is deferred for the same reason
                // as itemsForRemoval.
                subPurposes.removeAll(subPurposesForRemoval);

                // A Category or other non-Purpose item left with no sub-items is removed, but its
                // d() stays in visibleCategories, so a later Category with the same d() is still
                // hidden. A Purpose item stays even with no sub-items.
                if (subPurposes.size() == 0 && category != PurposeCategory.Type.Purpose) {
                    shouldRemove = true;
                }

                if (shouldRemove) {
                    itemsForRemoval.add(item);
                }

            }
            // Applies the top-level removals in one pass once iteration is done.
            categories.removeAll(itemsForRemoval);
        }

        public static class PreferencesContent {
            @JsonName("agreeToAll")
            private Map<String, String> agreeToAll;

            @JsonName("bulkActionOnPurposes")
            private Map<String, String> bulkActionOnPurposes;

            @JsonName("bulkActionOnVendors")
            private Map<String, String> bulkActionOnVendors;

            @JsonName("disagreeToAll")
            private Map<String, String> disagreeToAll;

            @JsonName("save")
            private Map<String, String> save;

            @JsonName("subTextVendors")
            private Map<String, String> subTextVendors;

            @JsonName("text")
            private Map<String, String> text;

            @JsonName("textVendors")
            private Map<String, String> textVendors;

            @JsonName("title")
            private Map<String, String> title;

            @JsonName("viewAllPurposes")
            private Map<String, String> viewAllPurposes;

            @JsonName("viewOurPartners")
            private Map<String, String> viewOurPartners;

            /**
             * PreferencesContent getters have no defaults and return null for missing keys, unlike
             * the empty maps that NoticeContent returns.
             */
            public Map<String, String> getAgreeToAll() {
                return agreeToAll;
            }

            public Map<String, String> getBulkActionOnPurposes() {
                return bulkActionOnPurposes;
            }

            public Map<String, String> getBulkActionOnVendors() {
                return bulkActionOnVendors;
            }

            public Map<String, String> getDisagreeToAll() {
                return disagreeToAll;
            }

            public Map<String, String> getViewOurPartners() {
                return viewOurPartners;
            }

            public Map<String, String> getViewAllPurposes() {
                return viewAllPurposes;
            }

            public Map<String, String> getSave() {
                return save;
            }

            public Map<String, String> getSubTextVendors() {
                return subTextVendors;
            }

            public Map<String, String> getText() {
                return text;
            }

            public Map<String, String> getTextVendors() {
                return textVendors;
            }

            public Map<String, String> getTitle() {
                return title;
            }
        }
        // endregion
    }

    public static class ThemeConfig {
        /**
         * Cache for getResolvedLinkColor, where null means not yet derived.
         */
        public transient String resolvedLinkColor;

        @JsonName("buttons")
        private ThemeButtons buttons;

        @JsonName("color")
        private String color;

        @JsonName("linkColor")
        private String linkColor;

        // region Getters
        public ThemeButtons getButtons() {
            if (buttons == null) {
                buttons = new ThemeButtons();
            }

            return buttons;
        }

        public String getColor() {
            if (color == null) {
                // A missing color and a missing link color both default to the same hex string and
                // are stored.
                color = "#05687b";
            }

            return color;
        }

        public String getLinkColor() {
            if (linkColor == null) {
                linkColor = "#05687b";
            }

            return linkColor;
        }

        public String getResolvedLinkColor() {
            // Derived from getColor(), not from linkColor, and computed only once, so a later
            // change to the color is not reflected.
            if (resolvedLinkColor == null) {
                resolvedLinkColor = ColorHelper.deriveColor(getColor());
            }

            return resolvedLinkColor;
        }

        public static class ThemeButtons {

            @JsonName("highlightButtons")
            private ButtonStyle highlightButtons;

            @JsonName("regularButtons")
            private ButtonStyle regularButtons;

            // region Getters
            public ButtonStyle getHighlightButtons() {
                if (highlightButtons == null) {
                    // Missing button style groups become empty ButtonStyle objects and are stored.
                    highlightButtons = new ButtonStyle();
                }

                return highlightButtons;
            }

            public ButtonStyle getRegularButtons() {
                if (regularButtons == null) {
                    regularButtons = new ButtonStyle();
                }

                return regularButtons;
            }

            public static class ButtonStyle {
                @JsonName("backgroundColor")
                private String backgroundColor;

                @JsonName("borderColor")
                private String borderColor;

                @JsonName("borderRadius")
                private String borderRadius;

                @JsonName("borderWidth")
                private String borderWidth;

                @JsonName("textColor")
                private String textColor;

                // region Getters
                public String getBackgroundColor() {
                    // Background, border and text colors have no defaults and may be null; only
                    // border radius and border width fall back, to "0".
                    return backgroundColor;
                }

                public String getBorderColor() {
                    return borderColor;
                }

                public String getBorderRadius() {
                    if (borderRadius == null) {
                        borderRadius = "0";
                    }

                    return borderRadius;
                }

                public String getBorderWidth() {
                    if (borderWidth == null) {
                        borderWidth = "0";
                    }

                    return borderWidth;
                }

                public String getTextColor() {
                    return textColor;
                }
                // endregion
            }
        }
    }

    public static class UserConfig {
        @JsonName("ignoreConsentBefore")
        private String ignoreConsentBefore;

        public Date getIgnoreConsentBefore() {
            // Parsed on every call and never stored; a missing, empty or unparseable value, or one
            // rejected by DateHelper.isValid, gives null.
            if (ignoreConsentBefore != null && ignoreConsentBefore.length() > 0) {
                final Date date = DateHelper.parse(ignoreConsentBefore);
                if (date != null && DateHelper.isValid(date)) {
                    return date;
                }
            }

            return null;
        }
    }
}
