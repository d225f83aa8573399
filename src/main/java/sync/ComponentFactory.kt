/*
 * Declares creators for locks, mappers, transforms, suppliers, functions and producers; most
 * return handle types under Components, while createTransform and createResultProducer return
 * TransformHandle and ResultProducerHandle directly.
 */
package sync

import Ik.o_2
import Nk.m_2
import nk.G_2

interface ComponentFactory {

    fun createLock(): Components.LockHandle

    fun createMapper(supplier: () -> Any?): Components.MapperHandle

    fun createTransform(lambda: o_2, modifier: m_2): TransformHandle

    fun createSupplier(supplier: () -> Any?): Components.SupplierHandle

    fun createResultProducer(nullsList: G_2, supplier: () -> Any?): ResultProducerHandle

    fun createFunction(function: (Any?) -> Any?): Components.FunctionHandle

    fun createNoOpLock(): Components.NoOpLockHandle

    fun createValueProducer(function: (Any?) -> Any?): Components.ValueProducerHandle
}
