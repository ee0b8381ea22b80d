/*
 * Declares accessors for a track's descriptive fields. These cover text values such as artist,
 * album and genre, flags such as muted, hidden and locked, numbers such as volume, speed and
 * pitch, and list values held in ManagedList. It defines no behavior of its own. Reads and writes
 * are not paired for every field: lyrics and composer can only be set here, while summary, header
 * and token can only be read.
 */
package unnamed;

public interface TrackMetadata {
    String getArtist();

    String getAlbum();

    void setArtist(String value);

    boolean isExplicit();

    void setAlbum(String value);

    void setGenre(String value);

    void setComposer(String value);

    void setLyrics(String value);

    void setTagList(ManagedList<String> value);

    String getGenre();

    void setMuted(boolean value);

    void setKeywordList(ManagedList<String> value);

    void setVolume(float value);

    void setImages(ManagedList<String> value);

    void setSpeed(float value);

    void setPitch(float value);

    ManagedList<String> getKeywordList();

    void setHidden(boolean value);

    void setArtists(ManagedList<String> value);

    void setContributors(ManagedList<String> value);

    void setSortKey(String value);

    String getTitle();

    String getName();

    void setName(String value);

    int getCount();

    void setLocked(boolean value);

    void setDescription(String value);

    String getSummary();

    /**
     * Rating can be written as an int, but this interface declares no reader for it.
     */
    void setRating(int value);

    ManagedList<String> getTags();

    String getComment();

    void setComment(String value);

    String getHeader();

    /**
     * Duration, progress and score are read-only floats here, unlike volume, speed and pitch,
     * which are write-only.
     */
    float getDuration();

    float getProgress();

    ManagedList<String> getNotes();

    void setCategory(String value);

    boolean isEnabled();

    float getScore();

    /**
     * Indices are the only list here that holds Integer values rather than String.
     */
    void setIndices(ManagedList<Integer> value);

    String getOwner();

    void setOwner(String value);

    void setPublic(boolean value);

    boolean isPublic();

    boolean isFavorite();

    void setLabel(String value);

    ManagedList<String> getLabels();

    void setLabels(ManagedList<String> value);

    void setRegion(String value);

    String getRegion();

    ManagedList<String> getLinks();

    String getUrl();

    ManagedList<String> getUrls();

    String getKey();

    String getToken();

    ManagedList<Integer> getIndices();
}
