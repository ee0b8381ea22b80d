/*
 * Packs a list of sessions into one batch: fields that every session has in common go into one
 * shared map, and each session's remaining fields go into its own remote entity. Fields are found
 * by reflection among the concrete class's declared fields that carry SessionField. They are keyed
 * by a serialized name from SessionFieldName. The first session decides what is shared by being
 * compared with the rest, and the shared keys then decide what each session leaves out.
 */
package unnamed;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SessionsBatchBuilder {

    public static SessionsBatchDTO buildBatch(List sessions) {
        // The list must hold at least one session, since get(0) throws on an empty list; with
        // exactly one, there is nothing to compare, so all its non-null annotated fields become
        // shared.
        Map sharedFields = collectSharedFields((CoreSession) sessions.get(0), sessions.subList(1, sessions.size()));
        List<SessionRemoteEntity> remoteEntities = new ArrayList();
        java.util.Iterator it = sessions.iterator();
        while (it.hasNext()) {
            CoreSession coreSession = (CoreSession) it.next();
            // The first session is iterated too, so it also gets an entity, holding only its
            // non-shared fields.
            remoteEntities.add(SessionMapper.toRemoteEntity(coreSession.getId(), collectUnsharedFields(coreSession, sharedFields.keySet())));
        }
        return SessionMapper.toDTO(sharedFields, remoteEntities);
    }

    public static Object getFieldValue(Field field, CoreSession coreSession) {
        return ReflectionHelper.getFieldValue(field, coreSession);
    }

    public static String resolveSerializedName(Field field, boolean usersPageEnabled) {
        SessionFieldName annotation = field.getAnnotation(SessionFieldName.class);
        if (annotation == null) {
            return field.getName();
        }
        // With the users page enabled the main name is used; otherwise alternate is used unless it
        // is empty, falling back to name. A field without SessionFieldName keeps its Java field
        // name.
        return usersPageEnabled ? annotation.name() : annotation.alternate().isEmpty() ? annotation.name() : annotation.alternate();
    }

    public static Map collectSharedFields(CoreSession coreSession, List list) {
        HashMap hashMap = new HashMap();
        for (Field field : coreSession.getClass().getDeclaredFields()) {
            // Lets private fields be read by reflection.
            field.setAccessible(true);
            if (isAnnotated(field) && isFieldShared(coreSession, field, list)) {
                String serializedName = resolveSerializedName(field, coreSession.isUsersPageEnabled());
                Object fieldValue = getFieldValue(field, coreSession);
                if (fieldValue != null) {
                    hashMap.put(serializedName, fieldValue);
                }
            }
        }
        return hashMap;
    }

    public static Map collectUnsharedFields(CoreSession coreSession, Set set) {
        HashMap hashMap = new HashMap();
        for (Field field : coreSession.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (isAnnotated(field)) {
                String serializedName = resolveSerializedName(field, coreSession.isUsersPageEnabled());
                // Names already in the shared map are skipped, so a value appears once in the
                // batch; null values are dropped here as well.
                if (!set.contains(serializedName)) {
                    Object fieldValue = getFieldValue(field, coreSession);
                    if (fieldValue != null) {
                        hashMap.put(serializedName, fieldValue);
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * A field is shared only if every other session has a field of the same name whose value
     * equals the first session's non-null value. A missing field, a null first value or any
     * difference returns false, and an empty list returns true. Example: a field equal to 5 in all
     * three sessions is shared, while three distinct ids are not.
     */
    public static boolean isFieldShared(CoreSession coreSession, Field field, List list) {
        java.util.Iterator it = list.iterator();
        while (it.hasNext()) {
            CoreSession coreSession2 = (CoreSession) it.next();
            Field accessibleField = ReflectionHelper.getAccessibleField(coreSession2.getClass(), field.getName());
            if (accessibleField == null) {
                return false;
            }
            Object fieldValue = ReflectionHelper.getFieldValue(field, coreSession);
            Object fieldValue2 = ReflectionHelper.getFieldValue(accessibleField, coreSession2);
            if (fieldValue != null && fieldValue.equals(fieldValue2)) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean isAnnotated(Field field) {
        return field.getAnnotation(SessionField.class) != null;
    }
}
