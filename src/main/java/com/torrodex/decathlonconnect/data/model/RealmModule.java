/*
 * Declares a Realm library module that includes all model classes.
 */
package com.torrodex.decathlonconnect.data.model;

@io.realm.annotations.RealmModule(
		allClasses = true,
		library = true
)
public final class RealmModule {
}
