/*
 * Turns the response_data string into a task's result type.
 */
package lorbedex.shoes.http;

public interface Converter<T> {
    T convert(String responseBody);
}
