/*
 * Builds a list of post calls, the weight first and then fat, bone, water and muscle when given.
 * It concatenates them into one Completable that finishes after the last post.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Saves a weighing entered by hand: each given measure is posted to Linkdata at the weighing date
 * (weight in grams, the body composition values in percent), one post per datatype.
 */
public class SaveWeightUseCase {

    /** Linkdata datatype ids of the body measures, as the body details read them. */
    public static final int DATATYPE_WEIGHT = 181;
    public static final int DATATYPE_FAT = 182;
    public static final int DATATYPE_MUSCLE = 184;
    public static final int DATATYPE_BONE = 185;
    public static final int DATATYPE_WATER = 186;

    public final LinkdataRepository linkdataRepository;

    public SaveWeightUseCase(LinkdataRepository linkdataRepository) {
        this.linkdataRepository = linkdataRepository;
    }

    /**
     * The weight is required; a null composition value is not posted.
     */
    public Completable execute(int weightInGrams, Float fat, Float bone, Float water, Float muscle, Date date) {
        // Single.concat subscribes to each post only after the previous one succeeds, so the posts
        // run one at a time in list order. An error stops the chain, and later posts are not
        // subscribed.
        List<Single<UserMeasureJSON>> posts = new ArrayList<>();
        posts.add(linkdataRepository.postMeasureIntAtDate(DATATYPE_WEIGHT, weightInGrams, date));
        // For example, weight 72000 with only fat 18.5 makes two posts: datatype 181 with 72000,
        // then 182 with 18.5.
        if (fat != null) {
            posts.add(linkdataRepository.postMeasureAtDate(DATATYPE_FAT, fat, date));
        }
        if (bone != null) {
            posts.add(linkdataRepository.postMeasureAtDate(DATATYPE_BONE, bone, date));
        }
        if (water != null) {
            posts.add(linkdataRepository.postMeasureAtDate(DATATYPE_WATER, water, date));
        }
        if (muscle != null) {
            posts.add(linkdataRepository.postMeasureAtDate(DATATYPE_MUSCLE, muscle, date));
        }
        return Single.concat(posts).ignoreElements();
    }
}
