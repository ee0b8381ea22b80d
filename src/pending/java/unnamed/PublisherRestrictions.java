/*
 * Turns configured publisher restrictions into PublisherRestriction objects, then edits the
 * vendors' purpose lists to match them. The constructor runs each config entry through
 * Companion.createPublisherRestriction and keeps only those that pass. That method checks the
 * purpose, the restriction type and the vendor spec, in that order, then builds the restriction
 * and fills two id sets: vendor ids taken from the known vendors, and ids for the TC string drawn
 * from a range starting at 1 and ending at the configured maximum vendor id.
 * applyRestrictionsToVendors later looks each vendor id up in the vendor set and rewrites that
 * vendor's consent, legitimate-interest or special-feature ids according to the restriction type.
 */
package unnamed;

import com.iabtcf.v2.RestrictionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the publisher restrictions from the configuration and applies them to the vendors.
 */
public final class PublisherRestrictions {
    /**
     * Stateless helper instance; the constructor and the vendor updates all go through this one
     * shared object.
     */
    public static final Companion COMPANION = new Companion();
    public final CacheSettings configuration;
    public final Map<String, Purpose> purposes;
    /**
     * Held by reference after a cast, not copied, so applyRestrictionsToVendors changes the very
     * vendor objects the caller passed in.
     */
    public final Set<VendorItem> vendors;
    public final List<PublisherRestriction> restrictions;

    public PublisherRestrictions(
            List<? extends ConsentConfig.AppConfig.AppVendors.VendorSettings.Restriction> restrictionConfigs,
            CacheSettings iabConfiguration,
            Map<String, ? extends Purpose> availablePurposes,
            Set<? extends VendorItem> requiredVendors) {
        configuration = iabConfiguration;
        purposes = (Map<String, Purpose>) availablePurposes;
        vendors = (Set<VendorItem>) requiredVendors;
        List<PublisherRestriction> created;
        // A null config list leaves restrictions empty rather than null.
        if (restrictionConfigs == null) {
            created = null;
        } else {
            created = new ArrayList<>();
            for (ConsentConfig.AppConfig.AppVendors.VendorSettings.Restriction config : restrictionConfigs) {
                // Entries that fail any check come back null and are dropped, so restrictions
                // holds only valid entries, in config order.
                PublisherRestriction restriction = COMPANION.createPublisherRestriction(
                        configuration.getMaxVendorId(), purposes, vendors, config);
                if (restriction != null) {
                    created.add(restriction);
                }
            }
        }
        restrictions = created == null ? CollectionHelpers.emptyList() : created;
    }

    /**
     * Restrictions apply in list order, so a later restriction sees the changes an earlier one
     * made to the same vendor. Only ids in each restriction's vendorIds are touched, and ids with
     * no matching vendor are skipped.
     */
    public final void applyRestrictionsToVendors() {
        for (PublisherRestriction restriction : restrictions) {
            Set<Integer> vendorIds = restriction.getVendorIds();
            if (vendorIds != null) {
                for (Integer vendorId : vendorIds) {
                    // Vendors are matched on the id's decimal text, for example 42 becomes "42".
                    VendorItem vendor = VendorUtils.findVendor(vendors, String.valueOf(vendorId.intValue()));
                    if (vendor == null) {
                        continue;
                    }
                    COMPANION.applyRestriction(vendor, restriction);
                }
            }
        }
    }

    /**
     * Never null: it is an empty list when the config list was null.
     */
    public final List<PublisherRestriction> getRestrictions() {
        return restrictions;
    }

    public static final class Companion {

        /**
         * Logs and returns null at the first failed check: no purpose id, a purpose not in the
         * map, a purpose without an integer IAB id, a type not allowed for that purpose, or no
         * vendor info. Otherwise it builds the restriction and lets applyVendorRestriction fill
         * its vendor ids.
         */
        public final PublisherRestriction createPublisherRestriction(
                int maxVendorId,
                Map<String, ? extends Purpose> purposes,
                Set<? extends VendorItem> vendors,
                ConsentConfig.AppConfig.AppVendors.VendorSettings.Restriction configPublisherRestriction) {

            String purposeId = configPublisherRestriction.getPurposeId();
            if (purposeId == null) {
                Logger.error("No purpose id specified for publisher restriction " + configPublisherRestriction.getId(),
                        null, 2, null);
                return null;
            }

            Purpose purpose = purposes.get(purposeId);
            if (purpose == null) {
                Logger.error("Purpose id " + purposeId + " specified in publisher restrictions is not an existing purpose",
                        null, 2, null);
                return null;
            }

            // parsePurposeId logs its own errors, so no message is needed here.
            Integer purposeIabId = parsePurposeId(purpose);
            if (purposeIabId == null) {
                return null;
            }

            if (!isValidRestrictionType(purpose, configPublisherRestriction.getType())) {
                return null;
            }
            ConsentConfig.AppConfig.AppVendors.VendorSettings.Restriction.RestrictionVendors configRestrictionVendor =
                    configPublisherRestriction.getVendors();

            // The same check exists in applyVendorRestriction; doing it here first means no
            // restriction object is built without vendor info.
            if (configRestrictionVendor == null) {
                Logger.error("No Vendor information for publisher restriction " + configPublisherRestriction.getId(),
                        null, 2, null);
                return null;
            }
            // buildRestriction maps "allow" to NOT_ALLOWED as well, so isAllow is the only thing
            // that tells allow from disallow. It makes the vendor list act as an exception list.
            boolean isAllow = "allow".equals(configPublisherRestriction.getType());
            PublisherRestriction restriction = buildRestriction(purposeId, purposeIabId, purpose.isEssential(),
                    configPublisherRestriction.getType());
            if (restriction == null) {
                return null;
            }

            return applyVendorRestriction(restriction, vendors, maxVendorId, configPublisherRestriction.getId(), isAllow,
                    purpose, configRestrictionVendor);
        }

        /**
         * Fills vendorIds, meaning the vendors whose purposes will later be edited, and
         * tcStringVendorIds, meaning the ids to encode, according to the vendors type. With "all",
         * it uses every IAB vendor and the whole range. With "list" plus allow, it uses every IAB
         * vendor not listed and every range id not listed. With "list" otherwise, it uses the
         * listed vendors that exist and pass validateVendorId. It returns null when vendorIds ends
         * up empty.
         */
        public final PublisherRestriction applyVendorRestriction(
                PublisherRestriction restriction,
                Set<? extends VendorItem> vendors,
                int maxVendorId,
                String configPublisherRestrictionId,
                boolean isAllow,
                Purpose purpose,
                ConsentConfig.AppConfig.AppVendors.VendorSettings.Restriction.RestrictionVendors configRestrictionVendors) {
            if (configRestrictionVendors == null) {
                Logger.error("No Vendor information for publisher restriction " + configPublisherRestrictionId,
                        null, 2, null);
                return null;
            }
            String type = configRestrictionVendors.getType();
            // An allow restriction with vendors type "all" is dropped with a warning rather than
            // an error.
            boolean validAllowOnAllVendors = isAllow && "all".equals(type);
            if (validAllowOnAllVendors) {
                Logger.warn("Ignored restriction of type 'allow' with vendors type 'all' for purpose " + purpose.getName(),
                        null, 2, null);
                return null;
            }
            // Purposes flagged essential, which are treated as special features, accept only the
            // "all" vendors type.
            boolean invalidVendorsTypeForSpecialFeature = purpose.isEssential() && !"all".equals(type);
            if (invalidVendorsTypeForSpecialFeature) {
                Logger.error("Invalid restriction vendors type " + type + " for purpose " + purpose.getName() + " : "
                        + "Only vendor restriction 'all' is valid for special features", null, 2, null);
                return null;
            }
            if ("all".equals(type)) {
                restriction.setVendorIds(collectVendorIds(vendors, null));
                // TC string ids come from the numeric range, whether or not a vendor object exists
                // for each id.
                restriction.setTcStringVendorIds(allVendorIds(maxVendorId));
            } else {
                if (!"list".equals(type)) {
                    Logger.error("Invalid restriction vendors type : " + configRestrictionVendors.getType(),
                            null, 2, null);
                    return null;
                }
                if (isAllow) {
                    restriction.setVendorIds(collectVendorIds(vendors, configRestrictionVendors.getIds()));
                    List<Integer> listedVendorIds = new ArrayList<>();
                    // A non-numeric listed id is logged and left out of the numeric exclusion
                    // list. For example, ids ["2","x","4"] exclude 2 and 4 from the TC string
                    // range. collectVendorIds above still compares all listed ids as text.
                    for (String id : configRestrictionVendors.getIds()) {
                        Integer parsed;
                        try {
                            parsed = Integer.parseInt(id);
                        } catch (NumberFormatException e) {
                            Logger.error("Invalid vendor id " + id + " in publisher restriction for purpose "
                                    + purpose.getName(), null, 2, null);
                            parsed = null;
                        }
                        if (parsed != null) {
                            listedVendorIds.add(parsed);
                        }
                    }
                    restriction.setTcStringVendorIds(vendorIdsExcept(maxVendorId, listedVendorIds));
                } else {
                    applyListRestriction(restriction, vendors, configRestrictionVendors.getIds());
                }
            }
            Collection<Integer> vendorIds = restriction.getVendorIds();
            // An empty vendorIds, for example a list naming only unknown vendors, makes the whole
            // restriction invalid.
            if (vendorIds != null && !vendorIds.isEmpty()) {
                return restriction;
            }
            Logger.error("No valid vendor information for publisher restriction " + configPublisherRestrictionId,
                    null, 2, null);
            return null;
        }

        /**
         * Maps the config type to a RestrictionType; "allow" and "disallow" both become
         * NOT_ALLOWED, and an unknown type gives null. The vendor id sets are left null here for
         * applyVendorRestriction to fill.
         */
        public final PublisherRestriction buildRestriction(
                String purposeId,
                int purposeIabId,
                boolean isSpecialFeature,
                String type) {
            RestrictionType restrictionType;
            switch (type) {
                case "allow":
                    restrictionType = RestrictionType.NOT_ALLOWED;
                    break;
                case "disallow":
                    restrictionType = RestrictionType.NOT_ALLOWED;
                    break;
                case "req-consent":
                    restrictionType = RestrictionType.REQUIRE_CONSENT;
                    break;
                case "req-li":
                    restrictionType = RestrictionType.REQUIRE_LEGITIMATE_INTEREST;
                    break;
                default:
                    restrictionType = null;
                    break;
            }

            if (restrictionType == null) {
                return null;
            }
            return new PublisherRestriction(purposeId, purposeIabId, isSpecialFeature, restrictionType, null, null, 48,
                    null);
        }

        /**
         * Logs and returns null when the purpose has no IAB id or it is not an integer; for
         * example "1" gives 1 and "one" gives null.
         */
        public final Integer parsePurposeId(Purpose purpose) {
            String purposeIabId = purpose.getIabId();
            if (purposeIabId == null) {
                Logger.error("Purpose " + purpose.getName() + " specified in publisher restrictions is not a TCF purpose",
                        null, 2, null);
                return null;
            }
            try {
                return Integer.parseInt(purposeIabId);
            } catch (NumberFormatException e) {
                Logger.error("Error : Purpose iabId " + purposeIabId + " is not an integer", null, 2, null);
                return null;
            }
        }

        /**
         * Gives null for non-IAB vendors and for ids listed in noVendorIds. It uses the IAB id,
         * falling back to the plain id when that is null. The exclusion test compares text before
         * parsing, so an id "07" is not excluded by a listed "7".
         */
        public final Integer parseVendorId(VendorItem vendor, Set<String> noVendorIds) {
            if (!vendor.isIab()) {
                return null;
            }
            String iabId = vendor.getIabId();
            if (iabId == null) {
                iabId = vendor.getId();
            }
            if (noVendorIds != null && noVendorIds.contains(iabId)) {
                return null;
            }
            try {
                return Integer.parseInt(iabId);
            } catch (NumberFormatException e) {
                Logger.error("Vendor IAB id " + iabId + " is not integer, this should not be happening", null, 2, null);
                return null;
            }
        }

        public final Set<Integer> allVendorIds(int maxVendorId) {
            // Turns the NumberRange starting at 1 and ending at maxVendorId into a set, covering
            // ids that no known vendor has.
            return CollectionHelpers.toSet(new NumberRange(1, maxVendorId));
        }

        public final Set<Integer> vendorIdsExcept(int maxVendorId, List<Integer> excludedVendorIds) {
            Iterable<Integer> range = new NumberRange(1, maxVendorId);
            Collection<Integer> remaining = new ArrayList<>();
            for (Integer vendorId : range) {
                // The int is boxed again for contains, which compares with equals, so equal values
                // match whatever their instance. Each range id is checked against the whole list.
                if (!excludedVendorIds.contains(vendorId.intValue())) {
                    remaining.add(vendorId);
                }
            }
            return CollectionHelpers.toSet(remaining);
        }

        /**
         * Vendors that are not IAB or whose id does not parse are dropped, and toSet removes
         * duplicates.
         */
        public final Set<Integer> collectVendorIds(Set<? extends VendorItem> vendors, Set<String> noVendorIds) {
            Collection<Integer> vendorIds = new ArrayList<>();
            for (VendorItem item : vendors) {
                Integer vendorId = PublisherRestrictions.COMPANION.parseVendorId(item, noVendorIds);
                if (vendorId != null) {
                    vendorIds.add(vendorId);
                }
            }
            return CollectionHelpers.toSet(vendorIds);
        }

        /**
         * vendorIds gets every listed id that names an existing IAB vendor and is numeric.
         * tcStringVendorIds gets only those vendors whose current purposes the restriction
         * targets, according to isRestrictionMatched. Ids with no matching vendor are skipped
         * without a log.
         */
        public final void applyListRestriction(
                PublisherRestriction restriction,
                Set<? extends VendorItem> vendors,
                Set<String> ids) {
            Set<Integer> vendorIds = new LinkedHashSet<>();
            Set<Integer> tcStringVendorIds = new LinkedHashSet<>();
            for (String vendorId : ids) {
                // The vendor is looked up by the listed text, and the id stored is parsed from
                // that same text, not from the vendor's IAB id.
                VendorItem vendor = VendorUtils.findVendor(vendors, vendorId);
                if (vendor == null) {
                    continue;
                }
                Integer vendorIdAsInt = validateVendorId(vendor, vendorId);
                if (vendorIdAsInt == null) {
                    continue;
                }
                vendorIds.add(vendorIdAsInt);
                if (isRestrictionMatched(vendor, restriction)) {
                    tcStringVendorIds.add(vendorIdAsInt);
                }
            }
            restriction.setVendorIds(vendorIds);
            restriction.setTcStringVendorIds(tcStringVendorIds);
        }

        /**
         * Removes the purpose from both the consent and the legitimate-interest lists. Each list
         * is replaced by a filtered copy only when it contained the id, and other lists are
         * untouched.
         */
        public final void removePurposeFromVendor(VendorItem vendor, String purposeId) {
            if (vendor.getPurposeIds().contains(purposeId)) {
                List<String> remaining = new ArrayList<>();
                for (String id : vendor.getPurposeIds()) {
                    if (!Objects.equals(id, purposeId)) {
                        remaining.add(id);
                    }
                }
                vendor.setPurposeIds(remaining);
            }
            if (vendor.getLegIntPurposeIds().contains(purposeId)) {
                List<String> remaining = new ArrayList<>();
                for (String id : vendor.getLegIntPurposeIds()) {
                    if (!Objects.equals(id, purposeId)) {
                        remaining.add(id);
                    }
                }
                vendor.setLegIntPurposeIds(remaining);
            }
        }

        /**
         * Applies three rules in order: essential purposes, treated as special features, accept
         * only "disallow"; the purpose named "cookies" accepts only "allow" or "disallow"; any
         * other type must be one of the four known ones. The first rule that fails logs and
         * returns false.
         */
        public final boolean isValidRestrictionType(Purpose purpose, String restrictionType) {
            if (purpose.isEssential() && !"disallow".equals(restrictionType)) {
                Logger.error("Invalid restriction type " + restrictionType + " for purpose " + purpose.getName() + " : "
                        + "Only 'disallow' type is valid for special features", null, 2, null);
                return false;
            }

            if ("cookies".equals(purpose.getName())
                    && !"allow".equals(restrictionType)
                    && !"disallow".equals(restrictionType)) {
                Logger.error("Invalid restriction type " + restrictionType + " for purpose cookies : "
                        + "Only 'allow' and 'disallow' type are valid for Cookies purpose", null, 2, null);
                return false;
            }

            if (!CollectionHelpers.listOf(new String[]{"allow", "disallow", "req-consent", "req-li"})
                    .contains(restrictionType)) {
                Logger.error("Invalid restriction type : " + restrictionType, null, 2, null);
                return false;
            }
            return true;
        }

        /**
         * Because "allow" is built as NOT_ALLOWED, allow restrictions also remove the purpose
         * here, from the vendors in vendorIds, which for allow lists are the unlisted vendors.
         */
        public final void applyRestriction(VendorItem vendor, PublisherRestriction restriction) {
            RestrictionType type = restriction.getRestrictionType();
            switch (type) {
                case REQUIRE_LEGITIMATE_INTEREST:
                    requireLegitimateInterest(vendor, restriction.getPurposeId());
                    break;
                case NOT_ALLOWED:
                    // Vendor purpose is deleted only if the purpose is not a special feature.
                    if (restriction.isSpecialFeature()) {
                        // Special features are matched by the purpose's IAB id as text, not by the
                        // config purpose id.
                        removeSpecialFeature(vendor, String.valueOf(restriction.getPurposeIabId()));
                        break;
                    }
                    removePurposeFromVendor(vendor, restriction.getPurposeId());
                    break;
                case REQUIRE_CONSENT:
                    requireConsent(vendor, restriction.getPurposeId());
                    break;
                default:
                    break;
            }
        }

        /**
         * Moves a purpose from legitimate interest to consent. The purpose is removed from the
         * legitimate-interest list and put at the front of the consent list only if it is flexible
         * and not already there. For example, with legInt [1,3], purposes [2], flexible [3] and
         * purpose 3, the result is legInt [1] and purposes [3,2]. A vendor without the purpose on
         * legInt is unchanged.
         */
        public final void requireConsent(VendorItem vendor, String purposeId) {
            if (vendor.getLegIntPurposeIds().contains(purposeId)) {
                List<String> remaining = new ArrayList<>();
                for (String id : vendor.getLegIntPurposeIds()) {
                    if (!Objects.equals(id, purposeId)) {
                        remaining.add(id);
                    }
                }
                vendor.setLegIntPurposeIds(remaining);
                if (vendor.getFlexiblePurposeIds().contains(purposeId) && !vendor.getPurposeIds().contains(purposeId)) {
                    List<String> updated = CollectionHelpers.mutableListOf(new String[]{purposeId});
                    updated.addAll(vendor.getPurposeIds());
                    vendor.setPurposeIds(updated);
                }
            }
        }

        /**
         * Mirror of requireConsent: the purpose leaves the consent list and is put at the front of
         * the legitimate-interest list only when it is flexible. For example, purposes [3,5],
         * legInt [], flexible [5] and purpose 5 give purposes [3] and legInt [5].
         */
        public final void requireLegitimateInterest(VendorItem vendor, String purposeId) {
            if (vendor.getPurposeIds().contains(purposeId)) {
                List<String> remaining = new ArrayList<>();
                for (String id : vendor.getPurposeIds()) {
                    if (!Objects.equals(id, purposeId)) {
                        remaining.add(id);
                    }
                }
                vendor.setPurposeIds(remaining);
                if (vendor.getFlexiblePurposeIds().contains(purposeId)
                        && !vendor.getLegIntPurposeIds().contains(purposeId)) {
                    List<String> updated = CollectionHelpers.mutableListOf(new String[]{purposeId});
                    updated.addAll(vendor.getLegIntPurposeIds());
                    vendor.setLegIntPurposeIds(updated);
                }
            }
        }

        /**
         * Always replaces the special-feature list with a filtered copy, even when the id was not
         * present.
         */
        public final void removeSpecialFeature(VendorItem vendor, String purposeId) {
            List<String> remaining = new ArrayList<>();
            for (String id : vendor.getSpecialFeatureIds()) {
                if (!Objects.equals(id, purposeId)) {
                    remaining.add(id);
                }
            }
            vendor.setSpecialFeatureIds(remaining);
        }

        /**
         * Logs and returns null for a missing vendor, a non-IAB vendor or a non-numeric id;
         * otherwise it returns the parsed id.
         */
        public final Integer validateVendorId(VendorItem vendor, String vendorId) {
            if (vendor == null) {
                Logger.error("Vendor " + vendorId + " specified in publisher restrictions is not present.", null, 2, null);
                return null;
            }
            if (!vendor.isIab()) {
                Logger.error("Vendor " + vendorId + " specified in publisher restrictions is not an IAB vendor.",
                        null, 2, null);
                return null;
            }
            try {
                return Integer.parseInt(vendorId);
            } catch (NumberFormatException e) {
                Logger.error("Vendor ids for publisher restrictions should be numerical values. Invalid value : "
                        + vendorId, null, 2, null);
                return null;
            }
        }

        /**
         * True when the vendor holds the purpose in the way the restriction targets. For
         * legitimate interest, the purpose must be on the consent list and flexible. For consent,
         * it must be on the legitimate-interest list and flexible. For NOT_ALLOWED on a purpose
         * that is not a special feature, it may be on either list. Special features never match.
         */
        public final boolean isRestrictionMatched(VendorItem vendor, PublisherRestriction restriction) {
            String purposeId = restriction.getPurposeId();
            RestrictionType type = restriction.getRestrictionType();
            switch (type) {
                case REQUIRE_LEGITIMATE_INTEREST:
                    return vendor.getPurposeIds().contains(purposeId)
                            && vendor.getFlexiblePurposeIds().contains(purposeId);
                case NOT_ALLOWED:
                    return !restriction.isSpecialFeature()
                            && (vendor.getPurposeIds().contains(purposeId)
                            || vendor.getLegIntPurposeIds().contains(purposeId));
                case REQUIRE_CONSENT:
                    return vendor.getLegIntPurposeIds().contains(purposeId)
                            && vendor.getFlexiblePurposeIds().contains(purposeId);
                default:
                    return false;
            }
        }

        public Companion() {}
    }
}
