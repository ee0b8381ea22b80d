/*
 * Holds twenty-nine int constants, CODE_0 to CODE_28, each set in the static initializer through
 * of, plus a default code and a Companion that forwards to it. Because of returns its argument,
 * CODE_n equals n. The fields are static finals assigned at class initialization rather than
 * compile-time constants, so callers read them at run time and cannot use them as switch case
 * labels.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntCodes
{
	public static final Companion Companion;
	public static final int CODE_0;
	public static final int CODE_1;
	public static final int CODE_2;
	public static final int CODE_3;
	public static final int CODE_4;
	public static final int CODE_5;
	public static final int CODE_6;
	public static final int CODE_7;
	public static final int CODE_8;
	public static final int CODE_9;
	public static final int CODE_10;
	public static final int CODE_11;
	public static final int CODE_12;
	public static final int CODE_13;
	public static final int CODE_14;
	public static final int CODE_15;
	public static final int CODE_16;
	public static final int CODE_17;
	public static final int CODE_18;
	public static final int CODE_19;
	public static final int CODE_20;
	public static final int CODE_21;
	public static final int CODE_22;
	public static final int CODE_23;
	public static final int CODE_24;
	public static final int CODE_25;
	public static final int CODE_26;
	public static final int CODE_27;
	public static final int CODE_28;
	
	static {
		Companion = new Companion(null);
		CODE_0 = of(0);
		CODE_1 = of(1);
		CODE_2 = of(2);
		CODE_3 = of(3);
		CODE_4 = of(4);
		CODE_5 = of(5);
		CODE_6 = of(6);
		CODE_7 = of(7);
		CODE_8 = of(8);
		CODE_9 = of(9);
		CODE_10 = of(10);
		CODE_11 = of(11);
		CODE_12 = of(12);
		CODE_13 = of(13);
		CODE_14 = of(14);
		CODE_15 = of(15);
		CODE_16 = of(16);
		CODE_17 = of(17);
		CODE_18 = of(18);
		CODE_19 = of(19);
		CODE_20 = of(20);
		CODE_21 = of(21);
		CODE_22 = of(22);
		CODE_23 = of(23);
		CODE_24 = of(24);
		CODE_25 = of(25);
		CODE_26 = of(26);
		CODE_27 = of(27);
		CODE_28 = of(28);
	}
	
	/**
	 * Returns CODE_3, which is 3 because of returns its argument unchanged.
	 */
	public static final int getDefaultCode() {
		return CODE_3;
	}
	
	// Codes are plain ints; the conversion is the identity.
	public static int of(int value) {
		return value;
	}
	
	public static final class Companion
	{
		/**
		 * The marker argument is ignored; this only delegates to the no-argument constructor, and
		 * the static initializer passes null for it.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public final int getDefaultCode() {
			return IntCodes.getDefaultCode();
		}
		
		public Companion() {
		}
	}
}
