/*
 * Hosts a rich-text editor inside a WebView: one static page with a contenteditable div and a
 * script object editor, loaded once in the constructor. Java setters build javascript: strings and
 * pass them to exec, which runs them only after onPageFinished has set pageLoaded, retrying every
 * 100 ms before that. Content, placeholder and editability set earlier are stored in fields and
 * replayed when the page finishes. The page calls back through the Bridge interface on input and
 * selection changes, and those callbacks overwrite html and selectedText, so getHtml and
 * getSelectedText return the last stored value rather than querying the page.
 */
package com.caltedor.android.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * What-you-see-is-what-you-get HTML editor: a WebView holding one editable page whose script
 * object "editor" carries out the formatting commands (exec("javascript:editor.setBold();") and
 * so on). The page reports its content and the current selection back through a bridge, so
 * getHtml() and getSelectedText() answer without waiting.
 */
public class WYSIWYG extends WebView {

    /**
     * Every editing command goes through cmd, which refocuses the div, runs document.execCommand
     * and then reports the new innerHTML; selectionchange keeps a clone of the last range inside
     * the div so prepareInsert can restore it after focus has moved elsewhere.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1.0'>"
            + "<style>html,body{margin:0;padding:0;}#editor{min-height:100%;outline:0;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}</style></head>"
            + "<body><div id='editor' contenteditable='true'></div><script>"
            + "var editor={};var el=document.getElementById('editor');var range=null;"
            + "function cmd(c,v){el.focus();document.execCommand(c,false,v);report();}"
            + "function report(){Bridge.onContent(el.innerHTML);}"
            + "el.addEventListener('input',report);"
            + "document.addEventListener('selectionchange',function(){var s=window.getSelection();"
            + "if(s.rangeCount>0&&el.contains(s.anchorNode)){range=s.getRangeAt(0).cloneRange();}"
            + "Bridge.onSelection(s.toString());});"
            + "editor.setHtml=function(h){el.innerHTML=h;report();};"
            + "editor.setPlaceholder=function(p){el.setAttribute('placeholder',p);};"
            + "editor.setEditable=function(e){el.contentEditable=e?'true':'false';};"
            + "editor.undo=function(){cmd('undo');};editor.redo=function(){cmd('redo');};"
            + "editor.setBold=function(){cmd('bold');};editor.setItalic=function(){cmd('italic');};"
            + "editor.setUnderline=function(){cmd('underline');};"
            + "editor.setStrikeThrough=function(){cmd('strikeThrough');};"
            + "editor.setJustifyLeft=function(){cmd('justifyLeft');};"
            + "editor.setJustifyRight=function(){cmd('justifyRight');};"
            + "editor.setJustifyCenter=function(){cmd('justifyCenter');};"
            + "editor.setJustifyFull=function(){cmd('justifyFull');};"
            + "editor.setBullets=function(){cmd('insertUnorderedList');};"
            + "editor.setNumbers=function(){cmd('insertOrderedList');};"
            + "editor.setBlockquote=function(){cmd('formatBlock','<blockquote>');};"
            + "editor.setCode=function(){cmd('formatBlock','<pre>');};"
            + "editor.setHeading=function(n){cmd('formatBlock','<h'+n+'>');};"
            + "editor.setFontSize=function(n){cmd('fontSize',n);};"
            + "editor.setFontType=function(f){cmd('fontName',f);};"
            + "editor.setTextColor=function(c){cmd('foreColor',c);};"
            + "editor.setTextBackgroundColor=function(c){cmd('hiliteColor',c);};"
            + "editor.prepareInsert=function(){if(range){var s=window.getSelection();"
            + "s.removeAllRanges();s.addRange(range);}};"
            + "editor.insertImage=function(u,a){var i=document.createElement('img');i.src=u;i.alt=a;"
            + "cmd('insertHTML',i.outerHTML);};"
            + "editor.insertLink=function(u,t){var l=document.createElement('a');l.href=u;"
            + "l.textContent=t||u;cmd('insertHTML',l.outerHTML);};"
            + "editor.reportSelection=function(){Bridge.onSelection(window.getSelection().toString());};"
            + "</script></body></html>";

    /**
     * Mirror of the editor content: set at once by setHtml and then overwritten by each onContent
     * report from the page.
     */
    private String html = "";
    private String selectedText = "";
    /**
     * Content set before the page loaded; onPageFinished replays it, and setHtml clears it once it
     * has been sent.
     */
    private String pendingHtml;
    private String placeholder;
    private boolean editable = true;
    private boolean pageLoaded = false;

    public WYSIWYG(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WYSIWYG(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name "Bridge" must match the Bridge.onContent and Bridge.onSelection calls inside
        // PAGE.
        addJavascriptInterface(new Bridge(), "Bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                // Content, placeholder and editability set before the page was ready go in now.
                if (pendingHtml != null) {
                    setHtml(pendingHtml);
                }
                if (placeholder != null) {
                    setPlaceholder(placeholder);
                }
                setEditable(editable);
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "UTF-8", null);
    }

    /** Runs a script ("javascript:...") in the editor page. */
    public void exec(String script) {
        if (pageLoaded) {
            // evaluateJavascript takes bare script, so a leading javascript: is cut off;
            // "javascript:editor.undo();" runs as "editor.undo();".
            evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
        } else {
            // Before the page has loaded, the same script is posted again every 100 ms until
            // onPageFinished sets pageLoaded, with no limit on attempts.
            postDelayed(() -> exec(script), 100L);
        }
    }

    /** Runs a script in the page; a failure (for example a destroyed view) is dropped. */
    public void execJavaScriptWithCatch(String script) {
        try {
            exec(script);
        } catch (RuntimeException e) {
            // the editor is gone: nothing to change
        }
    }

    /** Runs a script an outside trigger hands to the editor. */
    public void runTrigger(String trigger) {
        execJavaScriptWithCatch(trigger);
    }

    public void setHtml(String contents) {
        // A null content is stored and sent as the empty string.
        String value = contents == null ? "" : contents;
        html = value;
        if (pageLoaded) {
            // Once the content is sent, the pending copy is dropped so onPageFinished does not
            // replay it again.
            pendingHtml = null;
            exec("javascript:editor.setHtml('" + escape(value) + "');");
        } else {
            pendingHtml = value;
        }
    }

    public String getHtml() {
        return html;
    }

    public void setPlaceholder(String text) {
        placeholder = text;
        if (pageLoaded) {
            exec("javascript:editor.setPlaceholder('" + escape(text) + "');");
        }
    }

    public void setEditable(boolean isEditable) {
        editable = isEditable;
        if (pageLoaded) {
            exec("javascript:editor.setEditable(" + isEditable + ");");
        }
    }

    /** The text selected now, as last reported by the page; also asks the page to report again. */
    public String getSelectedText() {
        // The page answers through onSelection later, on another thread, so this returns the text
        // from the previous report, not from this request.
        execJavaScriptWithCatch("javascript:editor.reportSelection();");
        return selectedText;
    }

    public void setHeading(int heading) {
        // formatBlock gets '<h' + n + '>', so a heading of 2 wraps the current block in <h2>.
        exec("javascript:editor.setHeading('" + heading + "');");
    }

    public void setFontSize(int fontSize) {
        // execCommand fontSize takes the HTML size scale 1 to 7, passed through here unchanged.
        exec("javascript:editor.setFontSize('" + fontSize + "');");
    }

    public void setFontType(String fontType) {
        exec("javascript:editor.setFontType('" + escape(fontType) + "');");
    }

    public void setTextColor(int color) {
        exec("javascript:editor.setTextColor('" + toHex(color) + "');");
    }

    public void setTextBackgroundColor(int color) {
        exec("javascript:editor.setTextBackgroundColor('" + toHex(color) + "');");
    }

    private static String toHex(int color) {
        // Drops the alpha byte and writes the RGB part as six hex digits: 0x80FF8000 becomes
        // "#FF8000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; it's becomes it\'s inside the single-quoted script argument.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /** Receives the page's reports; they arrive off the main thread and only store values. */
    private final class Bridge {
        @JavascriptInterface
        public void onContent(String contents) {
            // Runs on each input event and after each editing command, so html follows the page's
            // own innerHTML, including markup the page added itself.
            html = contents == null ? "" : contents;
        }

        @JavascriptInterface
        public void onSelection(String text) {
            selectedText = text == null ? "" : text;
        }
    }
}
