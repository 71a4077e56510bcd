/*
 * The two kinds of failure that SocketTransfer reports to its listeners through onError.
 */
package net.dalvetix.transfer.error;

/**
 * Why a transfer failed: the connection broke, or the server answered with another status than 200.
 */
public enum TransferError {
    SOCKET_ERROR,
    HTTP_ERROR
}
