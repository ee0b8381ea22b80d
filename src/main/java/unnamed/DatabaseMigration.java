/*
 * Upgrades a Realm database from the schema version stored on disk to the current one, working
 * through a DynamicRealm so it needs no generated model classes. migrate walks a chain of version
 * blocks, and each block changes the schema (adding fields, creating, removing or renaming
 * classes, setting primary keys) or rewrites rows. Each block then raises oldVersion so the
 * following block also runs. Versions 3 to 5 share one block that ends at 6, and from version 11
 * on, classes are found under the "Database"-prefixed names given at version 10. Many steps check
 * for a field or class first, so they tolerate one that is already there.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

/**
 * Database migration for RealmDB
 */
public class DatabaseMigration implements RealmMigration {
    /**
     * Realm calls this with the version stored in the file. The blocks test oldVersion in rising
     * order and each bumps it, so a file at version 1 runs every block once, while a version below
     * 1 matches none of them. Example: oldVersion 8 starts at the UUID block, then runs 9, 10 and
     * on to the end.
     */
    @Override
    public void migrate (
            DynamicRealm realm, long oldVersion, long newVersion
    ) {
        RealmSchema   realmSchema;

        realmSchema = realm.getSchema();
        // The class is reached by its old name UserDeviceSdk, which holds until the renames at
        // version 10.
        if(oldVersion == 1)
        {
            // Add "userConsentUpgrade", bool

            realmSchema.get("UserDeviceSdk")
                    .addField("userConsentUpgrade", boolean.class);
            // The increment is what chains the blocks: without it the version 2 test below would
            // fail and the upgrade would stop here.
            ++oldVersion;
        }
        if(oldVersion == 2)
        {
            // Upgrade to version 3: Add "notificationSynchronization", bool

            realmSchema.get("UserDeviceSdk")
                    .addField("notificationSynchronization", boolean.class);
            ++oldVersion;
        }
        // Versions 3, 4 and 5 share one block, so a database at any of them is set to 6 once
        // the block has run. The steps inside check before they add, since the starting state
        // differs between those versions.
        if(oldVersion >= 3)
        {
            // The upper bound keeps files already at 6 or later out of this block, so they fall
            // through to the blocks below.
            if(oldVersion <= 5)
            {
                // Create the JSON activity tables only when none of them exists yet
                if(realmSchema.get("UserDevice") == null
                   && realmSchema.get("ActivityFullLinkdataJSON") == null
                   && realmSchema.get("ActivityLinkdataJSON") == null
                   && realmSchema.get("ActivityImportLinkdataJSON") == null)
                {
                    // UserDevice gets a String primary key "id"; addPrimaryKey follows addField
                    // because the key field has to exist first.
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

                    // The full activity class stores its references (user, sport, device,
                    // connector) as plain strings and its collections as lists of primitive
                    // Strings or Integers, not as links to other classes.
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
                            .addRealmListField("images", String.class)
                            .addRealmListField("globalChallenges", String.class)
                            .addRealmListField("availableDatatypes", Integer.class)
                            .addRealmListField("datastream", String.class)
                            .addRealmListField("locations", String.class)
                            .addRealmListField("equipments", String.class)
                            .addRealmListField("tags", String.class);

                    // Same fields as ActivityFullLinkdataJSON, field for field, so both classes
                    // hold the same shape of activity.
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
                            .addRealmListField("images", String.class)
                            .addRealmListField("globalChallenges", String.class)
                            .addRealmListField("availableDatatypes", Integer.class)
                            .addRealmListField("datastream", String.class)
                            .addRealmListField("locations", String.class)
                            .addRealmListField("equipments", String.class)
                            .addRealmListField("tags", String.class);

                    // The XML classes are looked up before the import class is built because its
                    // link fields need their schemas as targets; the copy loop below then links
                    // existing XML rows into it.
                    RealmObjectSchema deviceXML = realmSchema.get("DeviceXML"),
                            measureXML
                            = realmSchema.get("MeasureXML"),
                            valueXML
                            = realmSchema.get("ValueXML"),
                            locationXML
                            = realmSchema.get("LocationXML");

                    // Unlike the two classes above, the import class is keyed by a long timestamp
                    // value and keeps the device, data summaries, data stream and locations as
                    // links to XML objects.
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
                            .addRealmObjectField("device", deviceXML)
                            .addRealmListField("dataSummaries", valueXML)
                            .addRealmListField("datastream", measureXML)
                            .addRealmListField("locations", locationXML);

                    // The old ActivityImportLinkdata rows are read here, before the removals at
                    // the end of the block; reversing that order would leave nothing to copy.
                    RealmResults<DynamicRealmObject>
                            importObjects = realm.where("ActivityImportLinkdata").findAll();

                    // An empty or absent result skips the copy; the new class is still created and
                    // the old ones are still removed.
                    if(importObjects != null && !importObjects.isEmpty())
                    {
                        DynamicRealmObject
                                importObjHeader,
                                importObjLocation;

                        for(DynamicRealmObject elem : importObjects)
                        {
                            // Each new row is created with its primary key value, taken from the
                            // old row's timeActivityPrimaryKey, since a class with a primary key
                            // needs that value at creation.
                            DynamicRealmObject
                                    realmElem = realm.createObject(
                                            "ActivityImportLinkdataJSON",
                                            // NEED to initialize
                                            // timeActivity Primary Key for every rawActivity
                                            elem.getLong(
                                                    "timeActivityPrimaryKey"
                                            )
                                    );

                            // activityId is copied for every row, while all fields read from the
                            // header are set only when a header link exists.
                            realmElem.setString(
                                    "activityId",
                                    elem.getString(
                                            "activityId"
                                    )
                            );
                            // Both links may be null on an old row, and each is checked on its
                            // own, so a row may get header data, location data, both or neither.
                            importObjHeader  = elem.getObject("header");
                            importObjLocation = elem.getObject(
                                    "gpsAltimeterSession"
                            );

                            if(importObjHeader != null)
                            {// a new Valid ActivityHeader Has been encountered

                                String          tmpValue;
                                int             value;
                                boolean         tmpBool;
                                DynamicRealmObject RXMLDevice;

                                // Name and manual flag are read up front; manual is written
                                // further down, after the connector.
                                tmpValue = importObjHeader.getString(
                                        "name"
                                );
                                tmpBool = importObjHeader.getBoolean(
                                        "manual"
                                );
                                realmElem.setString(
                                        "name",
                                        tmpValue
                                );
                                tmpValue = importObjHeader.getString(
                                        "ldidTag"
                                );
                                // The old header keeps bare identifiers, while the new class
                                // stores path-style references: ldidTag "abc" becomes
                                // "/v2/users/abc".
                                realmElem.setString(
                                        "user",
                                        "/v2/users/" + tmpValue
                                );
                                tmpValue = importObjHeader.getString(
                                        "date"
                                );
                                realmElem.setString(
                                        "startdate",
                                        tmpValue
                                );
                                value = importObjHeader.getInt(
                                        "duration"
                                );
                                realmElem.setInt(
                                        "duration",
                                        value
                                );
                                // The sport id is an int joined as text: sportId 121 gives
                                // "/v2/sports/121". The connector below follows the same pattern
                                // with a String.
                                value = importObjHeader.getInt(
                                        "sportId"
                                );
                                realmElem.setString(
                                        "sport",
                                        "/v2/sports/" + value
                                );
                                tmpValue = importObjHeader.getString(
                                        "connector"
                                );
                                realmElem.setString(
                                        "connector",
                                        "/v2/connectors/" + tmpValue
                                );
                                realmElem.setBoolean(
                                        "manual",
                                        tmpBool
                                );
                                // The header's device link is set onto the new row when present; a
                                // null device leaves the field unset.
                                RXMLDevice = importObjHeader.getObject(
                                        "device"
                                );
                                if(RXMLDevice != null)
                                {
                                    realmElem.setObject(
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
                                RealmList<DynamicRealmObject> locationList
                                                                = importObjLocation.getList(
                                                "trackMeasures"
                                        );

                                // An empty or missing trackMeasures list leaves locations,
                                // latitude, longitude and elevation unset for this row.
                                if(locationList != null && !locationList.isEmpty())
                                {
                                    // A new Valid Location Has been encountered
                                    DynamicRealmObject firstLocation;

                                    // The whole trackMeasures list becomes the locations list, so
                                    // the new row links the same location objects.
                                    realmElem.setList(
                                            "locations",
                                            locationList
                                    );
                                    // Only the first track point supplies the summary coordinates;
                                    // latitude and longitude are doubles narrowed to float.
                                    firstLocation = locationList.first();
                                    realmElem.setFloat(
                                            "latitude",
                                            (float) firstLocation.getDouble(
                                                    "latitude"
                                            )
                                    );
                                    realmElem.setFloat(
                                            "longitude",
                                            (float) firstLocation.getDouble(
                                                    "longitude"
                                            )
                                    );
                                    // Elevation is read as an int and widened to float, so 350 is
                                    // stored as 350.0.
                                    realmElem.setFloat(
                                            "elevation",
                                            firstLocation.getInt(
                                                    "elevation"
                                            )
                                    );
                                }
                            }
                            // Data summaries and data stream are copied for every row, with or
                            // without a header; the old field names datasummary and datastream map
                            // to dataSummaries and datastream.
                            realmElem.setList(
                                    "dataSummaries",
                                    elem.getList(
                                            "datasummary"
                                    )
                            );
                            realmElem.setList(
                                    "datastream",
                                    elem.getList(
                                            "datastream"
                                    )
                            );
                        }
                    }
                    // The three old activity classes are dropped only after the copy; rows of
                    // ActivityFullLinkdata and ActivityLinkdata are not carried into the new JSON
                    // classes.
                    realmSchema.remove(
                            "ActivityFullLinkdata"
                    );
                    realmSchema.remove("ActivityLinkdata");
                    realmSchema.remove(
                            "ActivityImportLinkdata"
                    );
                }

                // These additions sit outside the table-creation test and are guarded by hasField,
                // since a file at version 3, 4 or 5 may or may not have them already.
                RealmObjectSchema userDeviceSdk = realmSchema.get("UserDeviceSdk");
                if(!userDeviceSdk.hasField("lastFastFixDateInMillis"))
                {
                    userDeviceSdk.addField("lastFastFixDateInMillis", long.class);
                }

                RealmObjectSchema userMeasures = realmSchema.get("UserMeasures");
                if(!userMeasures.hasField("ftp"))
                {
                    userMeasures.addField("ftp", int.class);
                }
                // The version is set rather than incremented: whichever of 3, 4 or 5 started the
                // block, the next block to run is version 6.
                oldVersion = 6;
            }
        }
        // key is both the primary key and required, so each notification row needs a non-null,
        // unique key.
        if(oldVersion == 6)
        {
            // new DecathlonNotification object
            realmSchema.create("DecathlonNotification")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("timeInMillis", long.class);
            ++oldVersion;
        }
        if(oldVersion == 7)
        {
            // Version 7 to 8; every addition here is guarded, so a field or class that is already
            // present is left alone.
            RealmObjectSchema valueXml = realmSchema.get("ValueXML");
            if(!valueXml.hasField("date"))
            {
                // Add "date"
                valueXml.addField("date", String.class);
            }
            // BodyMeasure is keyed by its timestamp, so two measures with the same timestamp
            // cannot both be stored.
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
            RealmObjectSchema userDeviceSdk = realmSchema.get("UserDeviceSdk");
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
            // The body widget is added only when some WidgetConfig rows exist; with none, no
            // widget rows are created here.
            if(!realm.where("WidgetConfig").findAll().isEmpty())
            {
                DynamicRealmObject widgetConfigBody = realm.createObject("WidgetConfig");
                // The new widget goes to index 2 and is activated. Its type is stored as the
                // ordinal of BODY, so the stored int is that constant's position in its enum.
                widgetConfigBody.setInt("index", 2);
                widgetConfigBody.setInt(
                        "widgetType",
                        DatabaseWidgetConfig.DatabaseWidgetConfigType.BODY.ordinal()
                );
                widgetConfigBody.setBoolean("activated", true);
            }
            ++oldVersion;
        }
        // Version 8 to 9 adds UUID, minor and major to UserDeviceSdk, each only if it is missing.
        if(oldVersion == 8)
        {
            RealmObjectSchema userDeviceSdk = realmSchema.get("UserDeviceSdk");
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
        // Version 9 to 10 only creates the new classes. No rows are moved from TotalMonthXML or
        // SportXML, which are removed together with their data.
        if(oldVersion == 9)
        {
            // Replace TotalMonthXML and SportXML with TotalMonth, Sport and Value

            RealmObjectSchema valueXML, sportXml;

            realmSchema.create("Value")
                    .addField("id", int.class)
                    .addField("date", String.class)
                    .addField("updatedTime", String.class)
                    .addField("value", String.class);
            // The schema is fetched back by name so the following class can link to it: Sport
            // lists Value rows, and TotalMonth lists Sport rows.
            valueXML = realmSchema.get("Value");

            realmSchema.create("Sport")
                    .addField("id", String.class)
                    .addRealmListField("values", valueXML);
            sportXml = realmSchema.get("Sport");

            // TotalMonth is keyed by a required String yearMonthId.
            realmSchema.create("TotalMonth")
                    .addField(
                            "yearMonthId",
                            String.class,
                            FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED
                    )
                    .addRealmListField("sports", sportXml);

            realmSchema.remove("TotalMonthXML");
            realmSchema.remove("SportXML");
            ++oldVersion;
        }
        // Version 10 to 11 gives every class a "Database" name, and all later blocks look classes
        // up only by these new names.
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
            // ValueXML and Value go to different names, DatabaseValue and DatabaseValueSport; keep
            // them apart when reading the later blocks.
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
            // Version 11 to 12 adds a String map field to the full activity class if it lacks one.
            RealmObjectSchema activity
                    = realmSchema.get(
                    "DatabaseActivityFullLinkdataJSON"
            );
            if(!activity.hasField("map"))
            {
                activity.addField("map", String.class);
            }
            ++oldVersion;
        }
        // Version 12 to 13 rewrites widget rows whose type is 4 or 5 to the ordinals of
        // WidgetConfigType.BODY and NIGHT_ACTIVITY.
        if(oldVersion == 12)
        {
            RealmResults<DynamicRealmObject>
                    widgetConfigList = realm.where(
                    "DatabaseWidgetConfig"
            ).findAll();

            if(widgetConfigList != null && !widgetConfigList.isEmpty())
            {
                DynamicRealmObject updatedConfig;

                for(DynamicRealmObject widgetConfig : widgetConfigList)
                {
                    int widgetType = widgetConfig.getInt(
                            "widgetType"
                    );

                    if(widgetType == 4 || widgetType == 5)
                    {
                        boolean activated;
                        int     index;

                        // Index and activated are read before deleteFromRealm, since a deleted
                        // object can no longer be read.
                        index = widgetConfig.getInt(
                                "index"
                        );
                        activated = widgetConfig.getBoolean(
                                "activated"
                        );
                        widgetConfig.deleteFromRealm();
                        // Example: a row with type 4, index 3 and activated true is replaced by a
                        // row with the BODY ordinal, index 3 and activated true; type 5 maps the
                        // same way to NIGHT_ACTIVITY.
                        widgetType = (widgetType == 4)?
                                WidgetConfigType.BODY.ordinal()
                                :
                                WidgetConfigType.NIGHT_ACTIVITY.ordinal();
                        // createObject takes no key here, because the widget class gets no primary
                        // key until version 15.
                        updatedConfig = realm.createObject("DatabaseWidgetConfig");
                        updatedConfig.setInt(
                                "index",
                                index
                        );
                        updatedConfig.setBoolean(
                                "activated",
                                activated
                        );
                        updatedConfig.setInt(
                                "widgetType",
                                widgetType
                        );
                    }
                }
            }
            ++oldVersion;
        }
        // Version 13 to 14 makes id the primary key of DatabaseSport when that class has an id and
        // no key yet.
        if(oldVersion == 13)
        {
            RealmObjectSchema sportJson = realmSchema.get("DatabaseSport");
            if(sportJson != null)
            {
                if(sportJson.hasField("id") && !sportJson.hasPrimaryKey())
                {
                    // All total month and sport rows are deleted before the key is added, so no
                    // duplicate existing id can block the new key; this data is not kept.
                    realm.delete("DatabaseTotalMonth");
                    realm.delete("DatabaseSport");
                    sportJson.addPrimaryKey("id");
                }
            }
            ++oldVersion;
        }
        // Version 14 to 15 empties the total month, sport and sport value classes and reshapes the
        // two sport classes.
        if(oldVersion == 14)
        {
            if(realmSchema.get("DatabaseTotalMonth") != null)
            {
                realm.delete("DatabaseTotalMonth");
            }
            RealmObjectSchema sportJson = realmSchema.get("DatabaseSport");
            if(sportJson != null)
            {
                realm.delete("DatabaseSport");
                // sportId is added after the rows are gone, so no existing row needs a value for
                // it.
                if(!sportJson.hasField("sportId"))
                {
                    sportJson.addField("sportId", String.class);
                }
            }
            RealmObjectSchema valueJson = realmSchema.get(
                    "DatabaseValueSport"
            );
            if(valueJson != null)
            {
                realm.delete("DatabaseValueSport");
                if(valueJson.hasField("id"))
                {
                    // An int id is switched to String by removing and re-adding the field; the
                    // rows were deleted just above, so no ids are lost.
                    if(valueJson.getFieldType("id") == RealmFieldType.INTEGER)
                    {
                        valueJson.removeField("id");
                        valueJson.addField("id", String.class);
                    }
                    // The key is set only after the type change, so the primary key ends up on the
                    // String id; hasField repeats the check because the field may have just been
                    // recreated.
                    if(valueJson.hasField("id") && !valueJson.hasPrimaryKey())
                    {
                        valueJson.addPrimaryKey("id");
                    }
                    // The id is then made nullable, whether or not the type change ran.
                    if(!valueJson.isNullable("id"))
                    {
                        valueJson.setNullable("id", true);
                    }
                }
                // type is added as a required Integer, so its values may not be null.
                if(!valueJson.hasField("type"))
                {
                    valueJson.addField(
                            "type",
                            Integer.class,
                            FieldAttribute.REQUIRED
                    );
                }
                // value is made nullable only when it exists and is not already nullable.
                if(valueJson.hasField("value") && !valueJson.isNullable("value"))
                {
                    valueJson.setNullable("value", true);
                }
            }
            ++oldVersion;
        }
        // Version 15 to 16 makes widgetType the widget key and inserts a daily heart-rate widget
        // after the daily activity one, shifting the later widgets down by one.
        if(oldVersion == 15)
        {
            // Add a widget. Update the existing widgets index.
            RealmObjectSchema widgetSchemaHelper = realmSchema.get("DatabaseWidgetConfig");
            int indexToUse = 0;
            // Set an unique WidgetType
            if(widgetSchemaHelper != null
               && widgetSchemaHelper.hasField("widgetType")
               && !widgetSchemaHelper.hasPrimaryKey())
            {
                // With widgetType as primary key, each widget type can appear in at most one row,
                // and new rows must be created with their type as the key.
                widgetSchemaHelper.addPrimaryKey("widgetType");
            }
            RealmResults<DynamicRealmObject>
                    widgetConfigList = realm.where("DatabaseWidgetConfig").findAll();

            if(widgetConfigList != null && !widgetConfigList.isEmpty())
            {
                boolean deviceWithHR = false;

                // A device counts as heart-rate capable when its appModelEnumAsString names one of
                // the models in the switch; this flag decides whether the new widget starts
                // activated.
                RealmResults<DynamicRealmObject>
                        devicesSdk = realm.where("DatabaseUserDeviceSdk").findAll();

                // Check if user has hr watch
                if(devicesSdk != null && !devicesSdk.isEmpty())
                {
                    ConfigDeviceModel deviceModel;
                    for(DynamicRealmObject currentRealmDevice : devicesSdk)
                    {
                        // valueOf needs the stored string to match a ConfigDeviceModel constant
                        // exactly; any other name makes it throw, which ends the migration.
                        deviceModel = ConfigDeviceModel.valueOf(
                                currentRealmDevice.getString(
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

                // The default index appends the new widget after all existing ones.
                indexToUse = widgetConfigList.size();

                for(DynamicRealmObject widgetConfig : widgetConfigList)
                {
                    int widgetType = widgetConfig.getInt("widgetType");
                    int i = widgetConfig.getInt("index");

                    // If a DAILY_ACTIVITY widget is found at index i, the new widget goes right
                    // after it, at i + 1.
                    if(widgetType == DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_ACTIVITY
                                                                                 .ordinal()
                    )
                    {
                        indexToUse = i + 1;
                    }
                }
                // Example: five widgets with DAILY_ACTIVITY at index 1 give indexToUse 2, so the
                // widgets at 2, 3 and 4 move to 3, 4 and 5 and the new one takes 2. With
                // DAILY_ACTIVITY at index 4, indexToUse is 5, equal to the size, so nothing moves.
                if(indexToUse < widgetConfigList.size())
                {
                    for(DynamicRealmObject widgetConfig : widgetConfigList)
                    {
                        int i = widgetConfig.getInt("index");

                        if(i >= indexToUse)
                        {
                            boolean activated = widgetConfig.getBoolean("activated");
                            int widgetType = widgetConfig.getInt("widgetType");

                            // Each shifted widget is deleted and created again under the same
                            // widgetType key, with its index one higher and the same activated
                            // flag.
                            widgetConfig.deleteFromRealm();
                            DynamicRealmObject newWidgetConfig = realm.createObject(
                                    "DatabaseWidgetConfig",
                                    widgetType
                            );
                            newWidgetConfig.setInt("index", i + 1);
                            newWidgetConfig.setBoolean("activated", activated);
                        }
                    }
                }
                // Add the widget
                DynamicRealmObject updatedConfig = realm.createObject(
                        "DatabaseWidgetConfig",
                        DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_HR
                                .ordinal()
                );
                // The new DAILY_HR widget takes the freed index; if no widget rows existed at all,
                // no DAILY_HR widget is added.
                updatedConfig.setInt("index", indexToUse);
                updatedConfig.setBoolean("activated", deviceWithHR);
            }

            ++oldVersion;
        }
        // Version 16 deletes every body measure row; the class and its fields stay.
        if(oldVersion == 16)
        {
            realm.delete("DatabaseBodyMeasure");
        }
    }
}
