/*
 * Value holder for a question's title, body and email, with equality compared field by field.
 */
package d.q.a.a.question

class QuestionInfo(val title: String, val body: String, val email: String) {
    /**
     * Equal only to another QuestionInfo whose title, body and email all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuestionInfo) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (body != other.body) {
            return false
        }
        if (email != other.email) {
            return false
        }
        return true
    }

    /**
     * Combines the three hashes with multiplier 31 in the same field order, so objects that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionInfo(title=$title, body=$body, email=$email)"
    }
}
