package app.core

/**
 * Holder for the speech-recognition codes; the code-to-locale table itself is read from string
 * resources by InnovativeDataRepository.geVoiceRecognitionCode.
 */
object VoiceRecognitionCodes
