package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.torrodex.decathlonconnect.log.Logger;

/**
 * Logs every JavaScript console message from the page as a warning, and also logs those containing
 * "insecure content" as an error with an exception. It returns the base result, so the console's
 * default handling is unchanged.
 */
public final class WebConsoleChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        String s = consoleMessage.message();
        if(s.contains("insecure content"))
            Logger.logError("HomeBodyDetailsFragment", "initWebView error", new Exception(consoleMessage.message()));

        Logger.warning("HomeBodyDetailsFragment", (new StringBuilder()).append("initWebView error :").append(consoleMessage.message()).toString());
        return super.onConsoleMessage(consoleMessage);
    }
}
