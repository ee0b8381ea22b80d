package dec.geo.sdk.businesslayer.config.data;

public enum SdkSwimmingStroke {
	MEDLEY,
	FREESTYLE,
	BREASTSTROKE,
	BACKSTROKE,
	BUTTERFLY,
	UNKOWN;

	/**
	 * Maps an index to a stroke by declaration order, so reordering the constants changes every
	 * id; for example 2 gives BREASTSTROKE.
	 */
	public static SdkSwimmingStroke fromId(int id) {
		// ids outside the known range fall back to UNKOWN
		if(id>=0 && id<SdkSwimmingStroke.values().length){
			SdkSwimmingStroke stroke = SdkSwimmingStroke.values()[id];
			// values() never holds null, so this check always passes.
			if(stroke!=null){
				return stroke;
			}
		}
		return UNKOWN;
	}
}
