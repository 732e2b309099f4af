/*
 * Package-private class with no fields, methods or explicit constructor.
 */
package com.quarovel.clientetvplay.activities;

class EmptyHolder {
}
