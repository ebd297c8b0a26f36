// Stand-in for the Baidu TTS SDK's SpeechError (not served by any registry).
package com.baidu.tts.client;

public class SpeechError {
}
