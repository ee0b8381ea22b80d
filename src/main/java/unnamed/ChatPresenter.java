/*
 * Declares what a chat presenter offers on top of BasePresenter: creating, adding, opening,
 * clearing and reloading chats, building attachments from a Uri, sending a message, and taking
 * Android intents and activity results.
 */
package unnamed;

import com.instabug.library.model.Attachment;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public interface ChatPresenter extends BasePresenter {
    void addAttachment(Attachment attachment);

    List prepareMessages(List newMessagesList);

    void refresh();

    
    com.instabug.chat.model.d createChat(String chatId, String messageText);

    void clearChat();

    void reloadChats();

    com.instabug.chat.model.b getChatConfig();

    void dismissChat();

    void sendMessage();

    
    Attachment createAttachment( Uri attachmentUri,  String chatId);

    
    com.instabug.chat.model.d startChat( String attachmentPath,  Attachment attachmentType);

    /**
     * Takes the request code, result code and result Intent that Android passes back to the
     * hosting screen.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void addChat( com.instabug.chat.model.d chat);

    void openChat( String chatId);

    void handleIntent(Intent intent);
}
