/*
 * Turns a navigation destination or any other object into a readable class name. resolveClassName
 * picks by type: fragment and dialog destinations give their class name, activity destinations go
 * through fullClassName on their component, strings pass through, and any other object gives its
 * canonical name or its simple name.
 */
package unnamed;

import android.content.ComponentName;

import androidx.navigation.fragment.DialogFragmentNavigator;

public final class ComponentNamesKt {
    // Prefixes a relative class name with the component's package
    public static final String fullClassName(ComponentName componentName) {
        CharSequence packageName = componentName.getPackageName();
        String className;
        // The class name is kept as it is when the package is empty, when the name already starts
        // with the package plus a dot, or when it holds any dot. Only a bare name is prefixed, so
        // package com.a with class Main gives com.a.Main.
        if (packageName.length() == 0) {
            className = componentName.getClassName();
        } else if (Strings.startsWith(componentName.getClassName(), componentName.getPackageName() + ".", false, 2, null)) {
            className = componentName.getClassName();
        } else if (Strings.contains(componentName.getClassName(), '.', false, 2, null)) {
            className = componentName.getClassName();
        } else {
            className = componentName.getPackageName() + "." + componentName.getClassName();
        }
        return className;
    }
    public static final String resolveClassName(Object object) {
        String objectClassName;
        if (object instanceof FragmentNavigator.Destination) {
            objectClassName = ((FragmentNavigator.Destination) object).getClassName();
        } else if (object instanceof DialogFragmentNavigator.Destination) {
            objectClassName = ((DialogFragmentNavigator.Destination) object).getClassName();
        } else if (object instanceof ActivityNavigator.Destination) {
            ComponentName componentName = ((ActivityNavigator.Destination) object).getComponent();
            // An activity destination without a component is reported as Unknown.
            objectClassName = componentName == null ? null : fullClassName(componentName);
            if (objectClassName == null) {
                objectClassName = "Unknown";
            }
        } else if (object instanceof String) {
            objectClassName = (String) object;
        } else {
            // Anonymous and local classes have no canonical name, so the simple name is used for
            // them. The object must not be null here.
            objectClassName = object.getClass().getCanonicalName();
            if (objectClassName == null) {
                objectClassName = object.getClass().getSimpleName();
            }

        }
        return objectClassName;
    }

}
