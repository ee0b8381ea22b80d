package unnamed;

/**
 * Final self-typed subclass of {@link BaseTranscodeBuilder}.
 *
 * @param <TranscodeType> the transcode type
 */
public final class TranscodeRequestBuilder<TranscodeType>
    extends BaseTranscodeBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> { }
