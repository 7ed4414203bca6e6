/*
 * Empty subclass of androidx FileProvider that inherits its content URI file sharing unchanged.
 */
package com.alronor.emotionvalue.fileprovider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
