package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;

import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;

/**
 * Database migration for RealmDB
 */
public class DatabaseMigration implements AppRealmMigration {
    /**
     * Steps upgrades one schema version at a time: each block checks the current value of
     * oldVersion, applies its changes and increments it, so a database several versions behind
     * falls through every later block in order. The blocks must stay in ascending order and each
     * must end with the increment, or the following steps are skipped. newVersion is never read.
     */
    @Override
    public void migrate (
            io.realm.h realm, long oldVersion, long newVersion
    ) {
        RealmSchemaHelper   realmSchema;

        // All schema edits below go through this one helper taken from the dynamic realm; records
        // are read and written through realm itself.
        realmSchema = realm.D ();
        // Version 1 lacks the consent flag on UserDeviceSdk; the new boolean column starts false
        // for existing rows.
        if(oldVersion == 1)
        {
            // Add "userConsentUpgrade", bool

            realmSchema.get("UserDeviceSdk")
                    .addField("userConsentUpgrade", boolean.class);
            ++oldVersion;
        }
        // Runs both for databases that started at 2 and for those just raised from 1.
        if(oldVersion == 2)
        {
            // Upgrade to version 3: Add "notificationSynchronization", bool

            realmSchema.get("UserDeviceSdk")
                    .addField("notificationSynchronization", boolean.class);
            ++oldVersion;
        }
        // Versions 3, 4 and 5 share one block, so a database at any of them ends at 6 after a
        // single increment. The steps inside check before they add, since the starting state
        // differs between those versions.
        if(oldVersion >= 3)
        {
            // Values above 5 skip this block and keep their version, so they reach the checks for
            // 6 and later unchanged.
            if(oldVersion <= 5)
            {
                // Create the JSON activity tables only when none of them exists yet
                if(realmSchema.get("UserDevice") == null
                   && realmSchema.get("ActivityFullLinkdataJSON") == null
                   && realmSchema.get("ActivityLinkdataJSON") == null
                   && realmSchema.get("ActivityImportLinkdataJSON") == null)
                {
                    // The four JSON tables are created together only if none exists, so a partly
                    // migrated database never gets some of them created a second time, which would
                    // fail.
                    realmSchema.create("UserDevice")
                            .addField("id", String.class)
                            .addPrimaryKey("id")
                            .addField("serial", String.class)
                            .addField("model", String.class)
                            .addField("firmware", String.class)
                            .addField("user", String.class)
                            .addField("ownership", int.class)
                            .addField("lastConnectedAt", String.class)
                            .addField("createdAt", String.class)
                            .addField("updatedAt", String.class);

                    // ActivityFullLinkdataJSON and ActivityLinkdataJSON share exactly the same
                    // columns; references to users, sports and devices are stored as plain
                    // strings.
                    realmSchema.create("ActivityFullLinkdataJSON")
                            .addField("id", String.class)
                            .addPrimaryKey("id")
                            .addField("name", String.class)
                            .addField("user", String.class)
                            .addField("sport", String.class)
                            .addField("userDevice", String.class)
                            .addField("startdate", String.class)
                            .addField("comment", String.class)
                            .addField("connector", String.class)
                            .addField("userSession", String.class)
                            .addField("thumbnail", String.class)
                            .addField("dataSummaries", String.class)
                            .addField("createdAt", String.class)
                            .addField("updatedAt", String.class)
                            .addField("duration", int.class)
                            .addField("latitude", float.class)
                            .addField("longitude", float.class)
                            .addField("elevation", float.class)
                            .addField("manual", boolean.class)
                            .addField("correctedElevation", boolean.class)
                            .addField("trackFlag", boolean.class)
                            .addField("datastreamFlag", boolean.class)
                            .addValueListField("images", String.class)
                            .addValueListField("globalChallenges", String.class)
                            .addValueListField("availableDatatypes", Integer.class)
                            .addValueListField("datastream", String.class)
                            .addValueListField("locations", String.class)
                            .addValueListField("equipments", String.class)
                            .addValueListField("tags", String.class);

                    realmSchema.create("ActivityLinkdataJSON")
                            .addField("id", String.class)
                            .addPrimaryKey("id")
                            .addField("name", String.class)
                            .addField("user", String.class)
                            .addField("sport", String.class)
                            .addField("userDevice", String.class)
                            .addField("startdate", String.class)
                            .addField("comment", String.class)
                            .addField("connector", String.class)
                            .addField("userSession", String.class)
                            .addField("thumbnail", String.class)
                            .addField("dataSummaries", String.class)
                            .addField("createdAt", String.class)
                            .addField("updatedAt", String.class)
                            .addField("duration", int.class)
                            .addField("latitude", float.class)
                            .addField("longitude", float.class)
                            .addField("elevation", float.class)
                            .addField("manual", boolean.class)
                            .addField("correctedElevation", boolean.class)
                            .addField("trackFlag", boolean.class)
                            .addField("datastreamFlag", boolean.class)
                            .addValueListField("images", String.class)
                            .addValueListField("globalChallenges", String.class)
                            .addValueListField("availableDatatypes", Integer.class)
                            .addValueListField("datastream", String.class)
                            .addValueListField("locations", String.class)
                            .addValueListField("equipments", String.class)
                            .addValueListField("tags", String.class);

                    // The import table links to these existing XML classes instead of flattening
                    // them, so they must already exist at this point. A null here would fail when
                    // it is passed as a link target below.
                    RealmObjectSchemaHelper deviceXML = realmSchema.get("DeviceXML"),
                            measureXML
                            = realmSchema.get("MeasureXML"),
                            valueXML
                            = realmSchema.get("ValueXML"),
                            locationXML
                            = realmSchema.get("LocationXML");

                    // Keyed by the long timeActivityPrimaryKey rather than a string id, because
                    // imported activities are copied from records that already have that key.
                    realmSchema.create ("ActivityImportLinkdataJSON")
                            .addField("timeActivityPrimaryKey", long.class)
                            .addPrimaryKey("timeActivityPrimaryKey")
                            .addField("activityId", String.class)
                            .addField("name", String.class)
                            .addField("user", String.class)
                            .addField("sport", String.class)
                            .addField("userDevice", String.class)
                            .addField("startdate", String.class)
                            .addField("connector", String.class)
                            .addField("duration", int.class)
                            .addField("latitude", float.class)
                            .addField("longitude", float.class)
                            .addField("elevation", float.class)
                            .addField("manual", boolean.class)
                            .addObjectField("device", deviceXML)
                            .addObjectListField("dataSummaries", valueXML)
                            .addObjectListField("datastream", measureXML)
                            .addObjectListField("locations", locationXML);

                    // Copies every record of the old import table into the new one before the old
                    // class is removed further down; doing it after the removal would lose the
                    // data.
                    ManagedList<DynamicRealmObject>
                            importObjects = realm.b0("ActivityImportLinkdata").v();

                    if(importObjects != null && !importObjects.isEmpty())
                    {
                        DynamicRealmObject
                                importObjHeader,
                                importObjLocation;

                        // Each new record is created with the primary key read from the old one,
                        // so keys stay unique only as long as they were unique in the source
                        // table.
                        for(DynamicRealmObject elem : importObjects)
                        {
                            DynamicRealmObject
                                    realmElem = realm.V(
                                            "ActivityImportLinkdataJSON",
                                            // NEED to initialize
                                            // timeActivity Primary Key for every rawActivity
                                            elem.C4(
                                                    "timeActivityPrimaryKey"
                                            )
                                    );

                            realmElem.O4(
                                    "activityId",
                                    elem.G4(
                                            "activityId"
                                    )
                            );
                            // header and gpsAltimeterSession are optional links; a record missing
                            // one keeps the default values for the columns it would have filled.
                            importObjHeader  = elem.D4("header");
                            importObjLocation = elem.D4(
                                    "gpsAltimeterSession"
                            );

                            if(importObjHeader != null)
                            {// a new Valid ActivityHeader Has been encountered

                                String          tmpValue;
                                int             value;
                                boolean         tmpBool;
                                DynamicRealmObject RXMLDevice;

                                tmpValue = importObjHeader.G4(
                                        "name"
                                );
                                tmpBool = importObjHeader.x4(
                                        "manual"
                                );
                                realmElem.O4(
                                        "name",
                                        tmpValue
                                );
                                tmpValue = importObjHeader.G4(
                                        "ldidTag"
                                );
                                // References are built by adding a path prefix to the raw value,
                                // e.g. a sportId of 12 gives "/v2/sports/12". A null ldidTag or
                                // connector is still joined and becomes the text "null".
                                realmElem.O4(
                                        "user",
                                        "/v2/users/" + tmpValue
                                );
                                tmpValue = importObjHeader.G4(
                                        "date"
                                );
                                realmElem.O4(
                                        "startdate",
                                        tmpValue
                                );
                                value = importObjHeader.A4(
                                        "duration"
                                );
                                realmElem.K4(
                                        "duration",
                                        value
                                );
                                value = importObjHeader.A4(
                                        "sportId"
                                );
                                realmElem.O4(
                                        "sport",
                                        "/v2/sports/" + value
                                );
                                tmpValue = importObjHeader.G4(
                                        "connector"
                                );
                                realmElem.O4(
                                        "connector",
                                        "/v2/connectors/" + tmpValue
                                );
                                realmElem.I4(
                                        "manual",
                                        tmpBool
                                );
                                // The device link is copied only when present, so the new record's
                                // device stays null when the header has none.
                                RXMLDevice = importObjHeader.D4(
                                        "device"
                                );
                                if(RXMLDevice != null)
                                {
                                    realmElem.N4(
                                            "device",
                                            RXMLDevice
                                    );
                                }
                            }
                            if(importObjLocation != null)
                            {
                                /* on subTest la presence de locations plutot car il peut
                                 * y avoir data
                                 * mais pas de geoposition
                                 */
                                LinkedObjectList<DynamicRealmObject> locationList
                                                                = importObjLocation.B4(
                                                "trackMeasures"
                                        );

                                // An empty track list is skipped as well as a missing one, so
                                // first() below always has an element to return.
                                if(locationList != null && !locationList.isEmpty())
                                {
                                    // A new Valid Location Has been encountered
                                    DynamicRealmObject firstLocation;

                                    realmElem.L4(
                                            "locations",
                                            locationList
                                    );
                                    // The first recorded point becomes the activity's position;
                                    // latitude and longitude are narrowed to float, losing
                                    // precision beyond float range.
                                    firstLocation = locationList.first();
                                    realmElem.J4(
                                            "latitude",
                                            (float) firstLocation.y4(
                                                    "latitude"
                                            )
                                    );
                                    realmElem.J4(
                                            "longitude",
                                            (float) firstLocation.y4(
                                                    "longitude"
                                            )
                                    );
                                    realmElem.J4(
                                            "elevation",
                                            firstLocation.A4(
                                                    "elevation"
                                            )
                                    );
                                }
                            }
                            // The summaries and the stream are linked without a null check, unlike
                            // the location list above.
                            realmElem.L4(
                                    "dataSummaries",
                                    elem.B4(
                                            "datasummary"
                                    )
                            );
                            realmElem.L4(
                                    "datastream",
                                    elem.B4(
                                            "datastream"
                                    )
                            );
                        }
                    }
                    // The old classes are dropped only after their content has been copied; the
                    // two non-import tables are removed without a copy.
                    realmSchema.remove(
                            "ActivityFullLinkdata"
                    );
                    realmSchema.remove("ActivityLinkdata");
                    realmSchema.remove(
                            "ActivityImportLinkdata"
                    );
                }

                // These two fields are added whether or not the JSON tables were just created, and
                // the existence checks make it harmless when a 3 to 5 database already has them.
                RealmObjectSchemaHelper userDeviceSdk = realmSchema.get("UserDeviceSdk");
                if(!userDeviceSdk.hasField("lastFastFixDateInMillis"))
                {
                    userDeviceSdk.addField("lastFastFixDateInMillis", long.class);
                }

                RealmObjectSchemaHelper userMeasures = realmSchema.get("UserMeasures");
                if(!userMeasures.hasField("ftp"))
                {
                    userMeasures.addField("ftp", int.class);
                }
                ++oldVersion;
            }
        }
        // From here on each block matches one exact version, so it runs once per upgrade.
        if(oldVersion == 6)
        {
            // new DecathlonNotification object
            realmSchema.create("DecathlonNotification")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("timeInMillis", long.class);
            ++oldVersion;
        }
        // Every step in version 7 checks for existence first, so repeating it on a database that
        // already holds some of these changes does not fail.
        if(oldVersion == 7)
        {
            RealmObjectSchemaHelper valueXml = realmSchema.get("ValueXML");
            if(!valueXml.hasField("date"))
            {
                // Add "date"
                valueXml.addField("date", String.class);
            }
            if(realmSchema.get("BodyMeasure") == null)
            {
                // Add BodyMeasure
                realmSchema.create("BodyMeasure")
                        .addField("timestamp", long.class)
                        .addPrimaryKey("timestamp")
                        .addField("rawTimestamp", long.class)
                        .addField("updated_time", long.class)
                        .addField("weight", int.class)
                        .addField("body_fat_ratio", float.class)
                        .addField("body_water_ratio", float.class)
                        .addField("bone_density", float.class)
                        .addField("muscle_mass_ratio", float.class)
                        .addField("is_uploaded", boolean.class);
            }
            RealmObjectSchemaHelper userDeviceSdk = realmSchema.get("UserDeviceSdk");
            if(!userDeviceSdk.hasField("password"))
            {
                // Add "password"
                userDeviceSdk.addField("password", String.class);
            }
            if(!userDeviceSdk.hasField("profileNumber"))
            {
                // Add "profileNumber"
                userDeviceSdk.addField("profileNumber", int.class);
            }
            // One BODY widget is added at index 2 only when the user already has widget configs;
            // an empty table is left empty.
            if(!realm.b0("WidgetConfig").v().isEmpty())
            {
                DynamicRealmObject widgetConfigBody = realm.U("WidgetConfig");
                widgetConfigBody.K4("index", 2);
                widgetConfigBody.K4(
                        "widgetType",
                        DatabaseWidgetConfig.DatabaseWidgetConfigType.BODY.ordinal()
                );
                widgetConfigBody.I4("activated", true);
            }
            ++oldVersion;
        }
        if(oldVersion == 8)
        {
            RealmObjectSchemaHelper userDeviceSdk = realmSchema.get("UserDeviceSdk");
            // Add UUID minor major
            if(!userDeviceSdk.hasField("UUID"))
            {
                userDeviceSdk.addField("UUID", String.class);
            }
            if(!userDeviceSdk.hasField("minor"))
            {
                userDeviceSdk.addField("minor", int.class);
            }
            if(!userDeviceSdk.hasField("major"))
            {
                userDeviceSdk.addField("major", int.class);
            }
            ++oldVersion;
        }
        // Value must be created before Sport, and Sport before TotalMonth, since each links to the
        // one before it. Old XML data is not copied, only its classes are removed.
        if(oldVersion == 9)
        {
            // Replace TotalMonthXML and SportXML with TotalMonth, Sport and Value

            RealmObjectSchemaHelper valueXML, sportXml;

            realmSchema.create("Value")
                    .addField("id", int.class)
                    .addField("date", String.class)
                    .addField("updatedTime", String.class)
                    .addField("value", String.class);
            valueXML = realmSchema.get("Value");

            realmSchema.create("Sport")
                    .addField("id", String.class)
                    .addObjectListField("values", valueXML);
            sportXml = realmSchema.get("Sport");

            realmSchema.create("TotalMonth")
                    .addField(
                            "yearMonthId",
                            String.class,
                            FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                    )
                    .addObjectListField("sports", sportXml);

            realmSchema.remove("TotalMonthXML");
            realmSchema.remove("SportXML");
            ++oldVersion;
        }
        // Renames keep the data and the links between classes. Value is renamed to
        // DatabaseValueSport after ValueXML has already taken DatabaseValue, so the two names
        // never collide.
        if(oldVersion == 10)
        {
            /*
                ==============================================================================
                Renaming Every Object with a "Database" prefix
            ============================================================================== */
            realmSchema.rename("UserInfoJSON", "DatabaseUserInfo");
            realmSchema.rename("UserMeasures", "DatabaseUserMeasures");
            realmSchema.rename("WidgetConfig", "DatabaseWidgetConfig");
            realmSchema.rename("BodyMeasure", "DatabaseBodyMeasure");
            realmSchema.rename("UserDevicesList", "DatabaseUserDevicesList");
            realmSchema.rename("UserDeviceSdk", "DatabaseUserDeviceSdk");
            realmSchema.rename("UserDevice", "DatabaseUserDevice");
            realmSchema.rename("Goal", "DatabaseGoal");
            realmSchema.rename("ValueXML", "DatabaseValue");
            realmSchema.rename("Value", "DatabaseValueSport");
            realmSchema.rename("Sport", "DatabaseSport");
            realmSchema.rename("HeaderXML", "DatabaseHeader");
            realmSchema.rename("DeviceXML", "DatabaseDevice");
            realmSchema.rename("LocationXML", "DatabaseLocation");
            realmSchema.rename("MeasureXML", "DatabaseMeasure");
            realmSchema.rename("MeasuresGoalXML", "DatabaseMeasureGoal");
            realmSchema.rename("MeasureHistory", "DatabaseMeasureHistory");
            realmSchema.rename("TotalMonth", "DatabaseTotalMonth");
            realmSchema.rename("TrackHeaderXML", "DatabaseTrackHeader");
            realmSchema.rename("TrackSessionXML", "DatabaseTrackSession");
            realmSchema.rename(
                    "ActivityImportLinkdataJSON", "DatabaseActivityImportLinkdataJSON"
            );
            realmSchema.rename("ActivityLinkdataJSON", "DatabaseActivityLinkdataJSON");
            realmSchema.rename("ActivityFullLinkdataJSON", "DatabaseActivityFullLinkdataJSON");
            realmSchema.rename("DecathlonNotification", "DatabaseNotification");

            ++oldVersion;
        }
        if(oldVersion == 11)
        {
            RealmObjectSchemaHelper activity
                    = realmSchema.get(
                    "DatabaseActivityFullLinkdataJSON"
            );
            if(!activity.hasField("map"))
            {
                activity.addField("map", String.class);
            }
            ++oldVersion;
        }
        // Old widget types 4 and 5 are replaced by records typed with the current BODY and
        // NIGHT_ACTIVITY ordinals, keeping their index and activated flag.
        if(oldVersion == 12)
        {
            ManagedList<DynamicRealmObject>
                    widgetConfigList = realm.b0(
                    "DatabaseWidgetConfig"
            ).v();

            if(widgetConfigList != null && !widgetConfigList.isEmpty())
            {
                DynamicRealmObject updatedConfig;

                for(DynamicRealmObject widgetConfig : widgetConfigList)
                {
                    int widgetType = widgetConfig.A4(
                            "widgetType"
                    );

                    if(widgetType == 4 || widgetType == 5)
                    {
                        boolean activated;
                        int     index;

                        index = widgetConfig.A4(
                                "index"
                        );
                        activated = widgetConfig.x4(
                                "activated"
                        );
                        // Index and activated are read first because the record is gone once
                        // deleted; the new record is added to the same table while the list is
                        // being iterated.
                        widgetConfig.q4();
                        widgetType = (widgetType == 4)?
                                WidgetConfigType.BODY.ordinal()
                                :
                                WidgetConfigType.NIGHT_ACTIVITY.ordinal();
                        updatedConfig = realm.U("DatabaseWidgetConfig");
                        updatedConfig.K4(
                                "index",
                                index
                        );
                        updatedConfig.I4(
                                "activated",
                                activated
                        );
                        updatedConfig.K4(
                                "widgetType",
                                widgetType
                        );
                    }
                }
            }
            ++oldVersion;
        }
        // A primary key can only be added once values are unique, so both tables are cleared
        // first: TotalMonth because it links to Sport, then Sport itself.
        if(oldVersion == 13)
        {
            RealmObjectSchemaHelper sportJson = realmSchema.get("DatabaseSport");
            if(sportJson != null)
            {
                if(sportJson.hasField("id") && !sportJson.hasPrimaryKey())
                {
                    realm.W("DatabaseTotalMonth");
                    realm.W("DatabaseSport");
                    sportJson.addPrimaryKey("id");
                }
            }
            ++oldVersion;
        }
        // Clears month, sport and value data again so that the column type and key changes below
        // apply to empty tables.
        if(oldVersion == 14)
        {
            if(realmSchema.get("DatabaseTotalMonth") != null)
            {
                realm.W("DatabaseTotalMonth");
            }
            RealmObjectSchemaHelper sportJson = realmSchema.get("DatabaseSport");
            if(sportJson != null)
            {
                realm.W("DatabaseSport");
                if(!sportJson.hasField("sportId"))
                {
                    sportJson.addField("sportId", String.class);
                }
            }
            RealmObjectSchemaHelper valueJson = realmSchema.get(
                    "DatabaseValueSport"
            );
            if(valueJson != null)
            {
                realm.W("DatabaseValueSport");
                if(valueJson.hasField("id"))
                {
                    // A column's type cannot be changed in place, so an integer id is removed and
                    // added again as a String; any old values are lost.
                    if(valueJson.getFieldType("id") == RealmFieldType.INTEGER)
                    {
                        valueJson.removeField("id");
                        valueJson.addField("id", String.class);
                    }
                    if(valueJson.hasField("id") && !valueJson.hasPrimaryKey())
                    {
                        valueJson.addPrimaryKey("id");
                    }
                    if(!valueJson.isNullable("id"))
                    {
                        valueJson.setNullable("id", true);
                    }
                }
                if(!valueJson.hasField("type"))
                {
                    valueJson.addField(
                            "type",
                            Integer.class,
                            FieldAttribute.REQUIRED
                    );
                }
                if(valueJson.hasField("value") && !valueJson.isNullable("value"))
                {
                    valueJson.setNullable("value", true);
                }
            }
            ++oldVersion;
        }
        // widgetType becomes the primary key, so every widget type may appear only once, and the
        // records are created with their key below.
        if(oldVersion == 15)
        {
            // Add a widget. Update the existing widgets index.
            RealmObjectSchemaHelper widgetSchemaHelper = realmSchema.get("DatabaseWidgetConfig");
            int indexToUse = 0;
            // Set an unique WidgetType
            if(widgetSchemaHelper != null
               && widgetSchemaHelper.hasField("widgetType")
               && !widgetSchemaHelper.hasPrimaryKey())
            {
                widgetSchemaHelper.addPrimaryKey("widgetType");
            }
            ManagedList<DynamicRealmObject>
                    widgetConfigList = realm.b0("DatabaseWidgetConfig").v();

            if(widgetConfigList != null && !widgetConfigList.isEmpty())
            {
                boolean deviceWithHR = false;

                ManagedList<DynamicRealmObject>
                        devicesSdk = realm.b0("DatabaseUserDeviceSdk").v();

                // Check if user has hr watch
                if(devicesSdk != null && !devicesSdk.isEmpty())
                {
                    ConfigDeviceModel deviceModel;
                    for(DynamicRealmObject currentRealmDevice : devicesSdk)
                    {
                        // valueOf throws if a stored model name is no longer a constant of
                        // ConfigDeviceModel, or is null, which aborts the migration.
                        deviceModel = ConfigDeviceModel.valueOf(
                                currentRealmDevice.G4(
                                        "appModelEnumAsString"
                                )
                        );
                        switch(deviceModel)
                        {
                            case ONCOACH900HR:
                            case KIPRUN550:
                            case IDO_ID205L:
                            case CW900GPS:
                            case CW900GPS2:
                            case CW500M:
                            case CW500S:
                                deviceWithHR = true;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // With no DAILY_ACTIVITY widget the new one goes last. Otherwise it goes right
                // after it, e.g. DAILY_ACTIVITY at index 1 gives index 2, and widgets from index 2
                // upward each move down by one.
                indexToUse = widgetConfigList.size();

                for(DynamicRealmObject widgetConfig : widgetConfigList)
                {
                    int widgetType = widgetConfig.A4("widgetType");
                    int i = widgetConfig.A4("index");

                    if(widgetType == DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_ACTIVITY
                                                                                 .ordinal()
                    )
                    {
                        indexToUse = i + 1;
                    }
                }
                if(indexToUse < widgetConfigList.size())
                {
                    for(DynamicRealmObject widgetConfig : widgetConfigList)
                    {
                        int i = widgetConfig.A4("index");

                        if(i >= indexToUse)
                        {
                            boolean activated = widgetConfig.x4("activated");
                            int widgetType = widgetConfig.A4("widgetType");

                            // The index is changed by deleting and re-creating with the same
                            // widgetType key, keeping the activated flag.
                            widgetConfig.q4();
                            DynamicRealmObject newWidgetConfig = realm.V(
                                    "DatabaseWidgetConfig",
                                    widgetType
                            );
                            newWidgetConfig.K4("index", i + 1);
                            newWidgetConfig.I4("activated", activated);
                        }
                    }
                }
                // Add the widget
                DynamicRealmObject updatedConfig = realm.V(
                        "DatabaseWidgetConfig",
                        DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_HR
                                .ordinal()
                );
                updatedConfig.K4("index", indexToUse);
                updatedConfig.I4("activated", deviceWithHR);
            }

            ++oldVersion;
        }
        // Version 16 only clears body measures. No increment follows, so a later block must
        // increment here first.
        if(oldVersion == 16)
        {
            realm.W("DatabaseBodyMeasure");
        }
    }
}
