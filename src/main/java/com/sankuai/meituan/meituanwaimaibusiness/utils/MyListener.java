/*
 * Speech synthesizer listener whose callbacks are all empty, so passing it lets synthesis and
 * playback run while start, data, progress, finish and error events are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

public class MyListener implements SpeechSynthesizerListener{
    @Override
    public void onSynthesizeStart(String s) {

    }

    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

    }

    @Override
    public void onSynthesizeFinish(String s) {

    }

    @Override
    public void onSpeechStart(String s) {

    }

    @Override
    public void onSpeechProgressChanged(String s, int i) {

    }

    @Override
    public void onSpeechFinish(String s) {

    }

    /**
     * Errors are neither logged nor rethrown.
     */
    @Override
    public void onError(String s, SpeechError speechError) {

    }
}
