package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Méthode de mouvement pour gérer les clics sur les URL dans un TextView.
 * 
 * Ce composant hérite de LinkMovementMethod et intercepte les événements de toucher
 * pour détecter les clics sur des liens (URLSpan) et les traiter via un listener.
 */
public class UrlClickMovementMethod extends LinkMovementMethod {
    
    public UrlClickListener urlHandler;

    /**
     * Interface pour gérer les clics sur les URL.
     */
    public interface UrlClickListener {
        /**
         * Appelé quand une URL est cliquée.
         * @param url L'URL cliquée
         * @return true si l'URL a été traitée, false sinon
         */
        boolean handleUrl(String url);
    }

    /**
     * Constructeur de la méthode de mouvement pour les URL.
     * @param listener Listener pour gérer les clics sur les URL
     */
    public UrlClickMovementMethod(UrlClickListener listener) {
        urlHandler = listener;
    }

    /**
     * Only ACTION_UP is inspected, so a link fires on release. Every other action, and any touch
     * that misses a link, falls through to the default link handling.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Calcul de la position dans le texte
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            // Padding is removed and scroll added so the point lands in layout coordinates,
            // keeping offsets right in a padded or scrolled TextView.
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Recherche d'URLSpan à cette position
            URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
            
            if (links.length != 0) {
                // When spans overlap, only the first one returned is handled.
                String url = links[0].getURL();
                
                // Si l'URL a été traitée, on s'arrête là
                if (urlHandler.handleUrl(url)) {
                    // Consuming the event here skips the superclass, so its default link click
                    // does not also run.
                    return true;
                }
                
                // Sinon, comportement par défaut
                return super.onTouchEvent(widget, buffer, event);
            }
        }
        
        return super.onTouchEvent(widget, buffer, event);
    }
}
