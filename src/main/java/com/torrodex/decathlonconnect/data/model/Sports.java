/*
 * Catalogues sports as enum constants, each with a numeric code, a name string resource, an icon
 * drawable and an order number, and offers lookups over them. Fixed groups for running, swimming
 * and excluded sports are kept in static collections. findByCode maps a code back to a constant by
 * scanning in declaration order. isCycling and isSwimming test raw codes against the codes of
 * chosen constants.
 */
package com.torrodex.decathlonconnect.data.model;

import com.torrodex.decathlonconnect.R;

import java.util.Arrays;
import java.util.List;

public class Sports {

	/**
	 * Each constant's arguments are, in order, code, nameResId, iconResId and order.
	 */
	@SuppressWarnings({"unused", "WeakerAccess"})
	public enum Sport {

		// Codes are not unique: SWIMMING_POOL and SWIMMING_OPEN both use 274. Order values repeat
		// too, with BMX and CROSS_TRAINER both at 8 and every constant from AQUA_GYM onward at 0.
		// Declaration order matters, because findByCode returns the first constant whose code
		// matches.
		RUNNING(121, R.string.sports_datatype_running, R.drawable.ic_sport_running, 1),
		WALKING(113, R.string.sports_datatype_walking, R.drawable.ic_sport_walking, 2),
		HIKING(168, R.string.sports_datatype_hiking, R.drawable.ic_sport_walking_2, 3),
		TRAIL(126, R.string.sports_datatype_trail, R.drawable.ic_sport_trail, 4),
		VELO(381, R.string.sports_datatype_bike, R.drawable.ic_sport_velo, 7),
		BIKE_RACE(385, R.string.sports_datatype_roadBikes, R.drawable.ic_sport_bike_race, 6),
		MTB(388, R.string.sports_datatype_vtt, R.drawable.ic_sport_vtt, 5),
		TRIATHLON(77, R.string.sports_datatype_triathlon, R.drawable.ic_sport_triathlon, 20),
		VOILE(301, R.string.sports_datatype_sail, R.drawable.ic_sport_voile, 19),
		ALPINISME(153, R.string.sports_datatype_mountaineering, R.drawable.ic_sport_alpinisme, 16),
		SNOWBOARD(185, R.string.sports_datatype_snowboard, R.drawable.ic_sport_snowboard, 14),
		SKI_ALPIN(174, R.string.sports_datatype_ski, R.drawable.ic_sport_ski_alpin, 13),
		FITNESS(91, R.string.sports_datatype_fitness, R.drawable.ic_sport_fitness, 11),
		BMX(360, R.string.sports_datatype_bmx, R.drawable.ic_sport_bmx, 8),
		CANOENING(265, R.string.sports_datatype_canoeKayak, R.drawable.ic_sport_canoeing, 18),
		HORSE_RIDING(200, R.string.sports_datatype_horseRiding, R.drawable.ic_sport_horse_riding, 17),
		RAQUETTE(173, R.string.sports_datatype_snowshoe, R.drawable.ic_sport_raquette, 15),
		SKATE(374, R.string.sports_datatype_skateBoard, R.drawable.ic_sport_skate, 10),
		ROLLER(367, R.string.sports_datatype_roller, R.drawable.ic_sport_roller, 9),
		GOLF(320, R.string.sports_datatype_golf, R.drawable.ic_sport_golf, 12),
		MUSCULATION(98, R.string.sports_datatype_bodybuilding, R.drawable.ic_sport_musculation, 21),
		DANCE(79, R.string.sports_datatype_danse, R.drawable.ic_sport_dance, 22),
		STATIONARY_BICYCLE(110, R.string.sports_datatype_bikeOnRoom, R.drawable.ic_sport_indoor_cycling, 23),
		TREADMILL(395, R.string.sports_datatype_treadmills, R.drawable.ic_sport_treadmill, 24),
		MARTIAL_ARTS(45, R.string.sports_datatype_martialArts, R.drawable.ic_sport_martial_arts, 25),
		AVIRON(263, R.string.sports_datatype_rowing, R.drawable.ic_sport_aviron, 26),
		BADMINTON(335, R.string.sports_datatype_badminton, R.drawable.ic_sport_badminton, 27),
		BASKETBALL(10, R.string.sports_datatype_basketball, R.drawable.ic_sport_basketball, 28),
		BOX(35, R.string.sports_datatype_boxe, R.drawable.ic_sport_box, 29),
		CLIMBING(161, R.string.sports_datatype_climbing, R.drawable.ic_sport_climbing, 30),
		FOOTBALL(13, R.string.sports_datatype_football, R.drawable.ic_sport_football, 31),
		HANDBALL(18, R.string.sports_datatype_handball, R.drawable.ic_sport_handball, 32),
		HOCKEY(20, R.string.sports_datatype_hockey, R.drawable.ic_sport_hockey, 33),
		KITE_SURF(273, R.string.sports_datatype_kiteSurf, R.drawable.ic_sport_kite_surf, 34),
		NORDIC_WALKING(114, R.string.sports_datatype_nordicsWalk, R.drawable.ic_sport_nordic_walking, 35),
		PADEL(340, R.string.sports_datatype_paddle, R.drawable.ic_sport_padel, 36),
		PARAGLIDING(7, R.string.sports_datatype_paragliding, R.drawable.ic_sport_paragliding, 37),
		PLANCHE_VOILE(280, R.string.sports_datatype_sailboard, R.drawable.ic_sport_planche_voile, 38),
		ROWER(398, R.string.sports_datatype_rower, R.drawable.ic_sport_rower, 39),
		RUGBY(27, R.string.sports_datatype_rugby, R.drawable.ic_sport_rugby, 40),
		BIKE_AND_RUN(399, R.string.sports_datatype_runAndBike, R.drawable.ic_sport_bike_and_run, 41),
		SQUASH(354, R.string.sports_datatype_squash, R.drawable.ic_sport_squash, 42),
		STAND_UP_PADDLE(400, R.string.sports_datatype_standUpPaddle, R.drawable.ic_sport_stand_up_paddle, 43),
		TENNIS(357, R.string.sports_datatype_tennis, R.drawable.ic_sport_tennis, 44),
		TENNIS_TABLE(358, R.string.sports_datatype_tableTennis, R.drawable.ic_sport_tennis_table, 45),
		ARCHERY(326, R.string.sports_datatype_archery, R.drawable.ic_sport_archery, 46),
		VOLLEY(32, R.string.sports_datatype_volleyball, R.drawable.ic_sport_volley, 47),
		CROSS_TRAINER(397, R.string.sports_datatype_crosstrainer, R.drawable.ic_sport_elliptical, 8),
		YOGA(105, R.string.sports_datatype_yoga, R.drawable.ic_sport_yoga, 49),

		AQUA_GYM(260, R.string.sports_datatype_waterAerobics, R.drawable.ic_sport_aquagym, 0),
		BODY_BOARDING(264, R.string.sports_datatype_bodyboard, R.drawable.ic_sport_bodyboard, 0),
		SWIMMING_POOL(274, R.string.sports_datatype_swimming, R.drawable.ic_sport_swimming_pool, 0),
		SWIMMING_OPEN(274, R.string.sports_datatype_openwaterswimming, R.drawable.ic_sport_swimming_open, 0),
		DIVING(284, R.string.sports_datatype_diving, R.drawable.ic_sport_diving, 0),
		SURF(296, R.string.sports_datatype_surf, R.drawable.ic_sport_surf, 0),

		DAILY_ACTIVITY(402, R.string.sports_datatype_dailyActivity, R.drawable.ic_sport_walking, 0),
		UNKNOWN(1, R.string.sports_datatype_unknown, R.drawable.icon_new_activity_list, 0),
		HOME_TRAINER(401, R.string.sports_datatype_homeTrainer, R.drawable.ic_sport_home_trainer, 0),
		PILATE(109, R.string.sports_datatype_pilates, R.drawable.ic_sport_pilate, 0),
		TRANSITION(15, R.string.sports_datatype_specific_transition, R.drawable.ic_sport_walking, 0),
		YACHTING(366, R.string.sports_datatype_yachting, R.drawable.ic_sport_char_a_voile, 0);

		// Numeric sport code compared by findByCode, isCycling and isSwimming.
		public final int code;
		public final int nameResId;
		public final int iconResId;
		public final int order;

		Sport(int code, int nameResId, int iconResId, int order) {
			this.code = code;
			this.nameResId = nameResId;
			this.iconResId = iconResId;
			this.order = order;
		}
		// values() clones the constant array, so each call returns a new array in declaration
		// order.
		public static Sport[] getAllSports() {
			return values();
		}

		/**
		 * Returns the code of the given {@link Sport}.
		 *
		 * @param sport The sport.
		 * @return The code of the given {@link Sport}.
		 */
		public static int codeOf(Sport sport) {
			// Reads the field directly, so a null sport throws NullPointerException.
			return sport.code;
		}

		public int getIconResId() {
			return iconResId;
		}

		public int getCode() {
			return code;
		}

		public int getNameResId() {
			return nameResId;
		}

	}

	/**
	 * Holds constants, not codes; to test a raw code, compare it against each element's code.
	 */
	public static final Sport[] runningSports = new Sport[]{
			Sport.RUNNING,
			Sport.TRAIL,
			Sport.WALKING,
			Sport.NORDIC_WALKING,
			Sport.HIKING,
			Sport.TRIATHLON,
			Sport.TREADMILL,
			Sport.BIKE_AND_RUN
	};

	/**
	 * Built with Arrays.asList, so the list has a fixed size and add or remove throws
	 * UnsupportedOperationException. It holds SWIMMING_OPEN, which shares code 274 with
	 * SWIMMING_POOL, so excluding by code alone would also hit the pool entry.
	 */
	public static final List<Sport> EXCLUDED = Arrays.asList(
			Sport.DAILY_ACTIVITY,
			Sport.UNKNOWN,
			Sport.TRANSITION,
			Sport.SWIMMING_OPEN
	);

	/**
	 * Both entries carry code 274, so a code alone cannot tell pool swimming from open-water
	 * swimming.
	 */
	public static final Sport[] swimmingSports = new Sport[]{
			Sport.SWIMMING_POOL,
			Sport.SWIMMING_OPEN
	};

	/**
	 * Finds the first sport with the given code, or returns the default sport if none matches.
	 */
	public static Sport findByCode(int sportCode, Sport defaultSport) {
		// Linear scan over all constants in declaration order. For example, findByCode(274,
		// UNKNOWN) returns SWIMMING_POOL, because it is declared before SWIMMING_OPEN.
		for (Sport sport : Sport.values()) {
			if (sport.getCode() == sportCode) {
				return sport;
			}
		}
		// Reached when no constant has the code, e.g. 999; defaultSport is returned as is, even
		// when null.
		return defaultSport;
	}

	public static boolean isCycling(int sport) {
		// True only for codes 381 (VELO), 385 (BIKE_RACE), 388 (MTB), 360 (BMX) and 399
		// (BIKE_AND_RUN); HOME_TRAINER (401) and STATIONARY_BICYCLE (110) give false.
		return sport == Sport.codeOf(Sport.VELO) || sport == Sport.codeOf(Sport.BIKE_RACE) || sport == Sport.codeOf(Sport.MTB) || sport == Sport.codeOf(Sport.BMX) || sport == Sport.codeOf(Sport.BIKE_AND_RUN);
	}

	public static boolean isSwimming(int sport) {
		// Both constants have code 274, so this is true for 274 alone.
		return sport == Sport.SWIMMING_POOL.getCode() || sport == Sport.SWIMMING_OPEN.getCode();
	}

}
