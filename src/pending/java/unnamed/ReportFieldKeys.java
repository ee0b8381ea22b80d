/*
 * Builds eight named report keys once, when the class loads, through PairFactory, and exposes each
 * one both as a public static field and through a matching static getter, so callers can use
 * either form interchangeably.
 */
package unnamed;

import kotlin.Pair;

/**
 * Field-name constants, each paired with a boolean flag. Only message and state use false. Each
 * getter returns the single shared instance built at class load, never a new pair.
 */
public final class ReportFieldKeys {

  /**
   * The singleton carries no state of its own, since every key is static and can be read without
   * it.
   */
  public static final ReportFieldKeys INSTANCE = new ReportFieldKeys();

  /**
   * The Pair type is raw, so callers get untyped components and must cast the name and the flag
   * themselves.
   */
  public static final Pair idField = PairFactory.create("id", true);
  public static final Pair getIdField() {
    return idField;
  }

  public static final Pair messageField = PairFactory.create("message", false);
  public static final Pair getMessageField() {
    return messageField;
  }

  public static final Pair bugStateField = PairFactory.create("bug_state", true);
  public static final Pair getBugStateField() {
    return bugStateField;
  }

  public static final Pair temporaryServerTokenField = PairFactory.create("temporary_server_token", true);
  public static final Pair getTemporaryServerTokenField() {
    return temporaryServerTokenField;
  }

  public static final Pair typeField = PairFactory.create("type", true);
  public static final Pair getTypeField() {
    return typeField;
  }

  public static final Pair categoriesListField = PairFactory.create("categories_list", true);
  public static final Pair getCategoriesListField() {
    return categoriesListField;
  }

  public static final Pair viewHierarchyField = PairFactory.create("view_hierarchy", true);
  public static final Pair getViewHierarchyField() {
    return viewHierarchyField;
  }

  /**
   * The state and bug_state keys are separate entries with opposite flags, so the two names must
   * not be swapped.
   */
  public static final Pair stateField = PairFactory.create("state", false);
  public static final Pair getStateField() {
    return stateField;
  }
}
