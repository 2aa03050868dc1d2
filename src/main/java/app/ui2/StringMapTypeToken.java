package app.ui2;

import java.util.Map;

public final class StringMapTypeToken extends h7.a_2<Map<String, ? extends String>> {
}
