/*
 * A named HashMap from String keys to Integer values that adds no behavior.
 */
package com.torrodex.decathlonconnect.data.network.linkdata.generic;

import java.util.HashMap;

public class MapKeyValueJSON extends HashMap<String, Integer> {

}
