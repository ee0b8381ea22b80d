/*
 * Offers reads only, with no way to store a choice.
 */
package unnamed;

/**
 * Where the last sport chosen for an activity is kept: one choice for activities whose sport is
 * known, one for those whose sport is not. Each returns the sport name, or an empty text if no
 * choice was saved.
 */
public interface SportChoiceSource {

    String getLastKnownSportChoice();

    String getLastUnknownSportChoice();
}
