package app.buffer

import okio.BufferedSource
import java.io.InputStream

// okio's merged InputStream views; kind 1 is a buffered source's `inputStream()`.
fun SourceInputStream(source: BufferedSource, kind: Int): InputStream = source.inputStream()
