package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;
import androidx.annotation.NonNull;

/**
 * Transfer handshake for the remote control; requestTransfer runs first to get permission, then
 * checkTransfer verifies the file that was sent.
 */
public interface RemoteControlApi {

  /**
   * Request permission to transfer a file.
   *
   * @param sampleRate  Sample rate.
   * @param format      Format.
   * @param codec       Codec.
   * @param size        Size.
   * @param duration    Duration.
   * @param timeToStart Time to start.
   * @param listener    Listener for the transfer.
   * @return Whether the transfer is allowed.
   */
  @NonNull
  Observable<Boolean> requestTransfer(int sampleRate, int format, String codec, int size,
                               int duration, int timeToStart, TransferListener listener);

  /**
   * Check transfer.
   *
   * @param md5         Checksum.
   * @param fileSize    Size.
   * @param duration    Duration.
   * @param timeToStart Time to start.
   * @param listener    Listener for the transfer.
   * @return Success or failure of the check.
   */
  @NonNull
  Single<Boolean> checkTransfer(@NonNull String md5, int fileSize, int duration, int timeToStart, TransferListener listener);
}
