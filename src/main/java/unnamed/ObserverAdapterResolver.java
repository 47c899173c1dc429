/*
 * Decides, for each observer class, whether lifecycle events reach it through generated adapter
 * constructors (result 2) or through reflection (result 1), and caches the answer. resolveVersion
 * first looks for a generated adapter class named after the observer. If none exists, it checks
 * for annotated methods, and then recursively resolves the observer-typed superclass and
 * interfaces. A class resolves to 2 when every one of those supertypes does, and their constructor
 * lists are merged. createAdapter then instantiates an adapter from a stored constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ObserverAdapterResolver {
    /**
     * Shared static cache from class to its resolved value, 1 or 2. It is read before any
     * reflection, so each class is resolved once.
     */
    public static Map classVersions = new HashMap();
    /**
     * Holds a list of adapter constructors for each class that resolved to 2. Subclasses read
     * their supertypes' lists from it after resolving those supertypes.
     */
    public static Map classAdapters = new HashMap();

    /**
     * All three reflection failures are rethrown as RuntimeException, so callers deal with a
     * single unchecked type.
     */
    public static GeneratedAdapter createAdapter(Constructor<? extends GeneratedAdapter> constructor, Object observer) {
        try {
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Dots become underscores, so a nested name such as Outer.Inner yields
     * Outer_Inner_LifecycleAdapter.
     */
    public static String adapterClassName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    public static int resolveVersion(Class<?> klass) {
        Integer cached = (Integer) classVersions.get(klass);
        if (cached != null) {
            return cached;
        }

        // A class without a canonical name skips every lookup and is cached as 1.
        String name = klass.getCanonicalName();
        int version = 1;
        if (name != null) {
            Constructor<? extends GeneratedAdapter> constructor = null;
            try {
                Package pkg = klass.getPackage();
                String fullName = klass.getCanonicalName();
                String pkgName = pkg != null ? pkg.getName() : "";
                if (!pkgName.isEmpty()) {
                    // The package prefix and its dot are stripped and then put back after
                    // renaming. For example, class com.x.Foo.Bar becomes
                    // com.x.Foo_Bar_LifecycleAdapter.
                    fullName = fullName.substring(pkgName.length() + 1);
                }
                String adapterName = adapterClassName(fullName);
                if (!pkgName.isEmpty()) {
                    adapterName = pkgName + "." + adapterName;
                }

                // A missing adapter class only leads to the fallback below. An adapter that exists
                // without a constructor taking this class is an error and is rethrown.
                Class<?> adapterClass = Class.forName(adapterName);
                Constructor<?> ctor = adapterClass.getDeclaredConstructor(klass);
                if (!ctor.isAccessible()) {
                    // This makes a non-public generated constructor callable through newInstance.
                    ctor.setAccessible(true);
                }
                constructor = (Constructor<? extends GeneratedAdapter>) ctor;
            } catch (ClassNotFoundException e) {
                // no generated adapter found
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            if (constructor != null) {
                classAdapters.put(klass, Collections.singletonList(constructor));
                version = 2;
            } else {
                androidx.lifecycle.a info = androidx.lifecycle.a.c;
                // Holds a cached per-class flag; null means this class has not been scanned yet.
                Boolean hasAnnotated = (Boolean) info.b_3.get(klass);
                boolean hasLifecycleMethods;

                if (hasAnnotated == null) {
                    Method[] methods;
                    try {
                        // Loading the declared methods fails with NoClassDefFoundError when a
                        // signature refers to a class missing at runtime. That failure is rethrown
                        // with an explanation.
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    boolean found = false;
                    for (Method m : methods) {
                        // The scan stops at the first annotated method and passes the class and
                        // all its methods to info's a. Only the negative outcome is cached in b_3
                        // here.
                        if (m.getAnnotation(LifecycleAnnotation.class) != null) {
                            info.a(klass, methods);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        info.b_3.put(klass, Boolean.FALSE);
                    }
                    hasLifecycleMethods = found;
                } else {
                    hasLifecycleMethods = hasAnnotated;
                }

                // A class with annotated methods keeps version 1 and skips the supertype merge.
                if (!hasLifecycleMethods) {
                    List<Constructor<? extends GeneratedAdapter>> adapters = null;
                    Class<?> superclass = klass.getSuperclass();
                    if (superclass != null && GenericObserver.class.isAssignableFrom(superclass)) {
                        // A single supertype that needs reflection makes this class need it too,
                        // so 1 is cached and returned at once.
                        if (resolveVersion(superclass) == 1) {
                            classVersions.put(klass, 1);
                            return 1;
                        }
                        // The list is copied so that adding interface constructors later does not
                        // change the superclass's cached list.
                        adapters = new ArrayList<>((Collection) classAdapters.get(superclass));
                    }

                    for (Class<?> iface : klass.getInterfaces()) {
                        if (iface != null && GenericObserver.class.isAssignableFrom(iface)) {
                            if (resolveVersion(iface) == 1) {
                                classVersions.put(klass, 1);
                                return 1;
                            }
                            if (adapters == null) {
                                adapters = new ArrayList();
                            }
                            // Constructors are collected with the superclass's first, followed by
                            // each observer interface in declaration order.
                            adapters.addAll((Collection) classAdapters.get(iface));
                        }
                    }

                    // Here adapters is null only when no supertype is an observer type, so the
                    // class stays at 1.
                    if (adapters != null) {
                        classAdapters.put(klass, adapters);
                        version = 2;
                    }
                }
            }
        }

        classVersions.put(klass, version);
        return version;
    }
}
