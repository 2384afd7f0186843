package c7

/** The transition Glide hands to a target along with the loaded resource. */
typealias d_2<R> = com.bumptech.glide.request.transition.Transition<R>
