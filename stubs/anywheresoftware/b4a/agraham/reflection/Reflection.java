// Stand-in for the agraham Reflection library for Basic4Android: calls on Target by name, with
// the parameter types named as "java.lang.String", "java.lang.int" or "java.lang.boolean".
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	/** The activity now in front for this module, or the BA's own activity. */
	public Object GetActivity(BA ba) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return current != null ? current.activity : ba.activity;
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] { arg }, new String[] { type });
	}

	/**
	 * Maps only int and boolean to primitives; the agraham library maps the other primitive type
	 * names too.
	 */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[args.length];
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals("java.lang.int")) {
				classes[i] = int.class;
				values[i] = Integer.valueOf(String.valueOf(args[i]));
			} else if (types[i].equals("java.lang.boolean")) {
				classes[i] = boolean.class;
				values[i] = Boolean.valueOf(String.valueOf(args[i]));
			} else {
				classes[i] = Class.forName(types[i]);
				values[i] = args[i];
			}
		}
		return Target.getClass().getMethod(method, classes).invoke(Target, values);
	}
}
